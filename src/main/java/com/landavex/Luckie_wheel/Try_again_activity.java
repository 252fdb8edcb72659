/*
 * Shows a popup screen with the "title" and "text" extras that the wheel fragment passes, and
 * closes itself when its button is tapped.
 */
package com.landavex.Luckie_wheel;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.R;

public class Try_again_activity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.btn_wheel)
    Button btnWheel;
    private String popUpTitle = "";
    private String popUpText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.try_again_activity);
        ButterKnife.bind(this);
        try {
            // A missing extra yields null, which replaces the empty default in the field.
            popUpTitle = getIntent().getStringExtra("title");
            popUpText = getIntent().getStringExtra("text");
        } catch (Exception e) {
        }
        tvTitle.setText(popUpTitle);
        tvText.setText(popUpText);

        // Closes this screen without sending any result back to the caller.
        btnWheel.setOnClickListener(v -> finish());
    }
}
