/*
 * Shows a consent prompt with agree and disagree buttons. Each button sets Kochava tracker
 * consent, records the answer in the private Consent_status preferences under gdpr_is_apply, and
 * closes the screen.
 */
package com.landavex;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.kochava.base.Tracker;

public class HTVPrompyFragment extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_consent_prompt);

        // These casts and the listeners below assume the layout has both ids; otherwise
        // findViewById returns null.
        Button consentPositiveButton = (Button) findViewById(R.id.btn_agree);
        Button consentNegativeButton = (Button) findViewById(R.id.btn_disagree);

        // Agreeing grants tracker consent and stores "1" under gdpr_is_apply in the Consent_status
        // preferences.
        consentPositiveButton.setOnClickListener(view -> {
            Tracker.setConsentGranted(true);
            SharedPreferences.Editor editor = getSharedPreferences("Consent_status", Context.MODE_PRIVATE).edit();
            editor.putString("gdpr_is_apply", "1");
            editor.apply();
            finish();
        });

        consentNegativeButton.setOnClickListener(view -> {
            Tracker.setConsentGranted(false);
            SharedPreferences.Editor editor = getSharedPreferences("Consent_status", Context.MODE_PRIVATE).edit();
            // Declining writes an empty string instead of removing the key, so the key exists
            // after either answer.
            editor.putString("gdpr_is_apply", "");
            editor.apply();
            finish();

        });

    }
}
