/*
 * Shows a fixed layout whose single button closes the screen.
 */
package com.landavex.Luckie_wheel;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.R;

public class Come_back_tomorrow_activity extends AppCompatActivity{
    @BindView(R.id.btn_wheel)
    Button btnWheel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.come_back_tomorrow_activity);
        // Must come after setContentView, because the button is found in the layout that was just
        // set.
        ButterKnife.bind(this);


        btnWheel.setOnClickListener(v -> finish());
    }
}
