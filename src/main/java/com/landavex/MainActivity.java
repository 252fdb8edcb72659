/*
 * Declares an activity whose onCreate only calls the superclass, so it sets no content view.
 */
package com.landavex;

import android.os.Bundle;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity 
{
    SeekBar seekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
    }
}
