/*
 * Shows a title and text read from the starting Intent's extras, in the same way as Bonus_fragment
 * but with its own layout, and closes when the button is pressed.
 */
package com.landavex.Luckie_wheel;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.R;

public class Free_points_fragment extends AppCompatActivity {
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
        setContentView(R.layout.free_points_fragment);
        // Binding after setContentView lets the views be found in the layout that was just set.
        ButterKnife.bind(this);

        try {
            // An absent extra gives null and overwrites the empty default.
            popUpTitle = getIntent().getStringExtra("title");
            popUpText = getIntent().getStringExtra("text");

        } catch (Exception e) {

        }

        tvTitle.setText(popUpTitle);
        tvText.setText(popUpText);

        btnWheel.setOnClickListener(v -> finish());
    }
}
