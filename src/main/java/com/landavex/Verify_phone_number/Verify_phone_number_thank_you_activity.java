package com.landavex.Verify_phone_number;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.landavex.R;
import com.landavex.Step2.Step2_head;

/**
 * Shown once sign-up with a verified phone number is done; Continue goes on to the onboarding
 * tasks, as the sign-up without a phone does.
 */
public class Verify_phone_number_thank_you_activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_phone_number_thank_you_activity);

        Button btnContinue = findViewById(R.id.btn_continue);
        btnContinue.setOnClickListener(v -> {
            startActivity(new Intent(this, Step2_head.class));
            finish();
        });
    }
}
