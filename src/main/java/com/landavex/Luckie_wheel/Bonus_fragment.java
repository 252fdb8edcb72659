/*
 * Shows a title and text passed as extras in the starting Intent and closes itself when the button
 * is pressed.
 */
package com.landavex.Luckie_wheel;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.R;

public class Bonus_fragment extends AppCompatActivity {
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
        setContentView(R.layout.bonus_fragment);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view, which holds the layout only once it is set.
        ButterKnife.bind(this);

        try {
            // A missing extra returns null, which replaces the empty default.
            popUpTitle = getIntent().getStringExtra("title");
            popUpText = getIntent().getStringExtra("text");

        } catch (Exception e) {

        }

        tvTitle.setText(popUpTitle);
        tvText.setText(popUpText);

        btnWheel.setOnClickListener(v -> finish());

    }
}
