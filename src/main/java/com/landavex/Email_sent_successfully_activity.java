/*
 * Shows a confirmation screen whose header text is partly coloured green. Its sign-in button opens
 * the start page and closes this screen. ButterKnife fills the two view fields after the layout is
 * set.
 */
package com.landavex;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.safedk.android.utils.Logger;

public class Email_sent_successfully_activity extends AppCompatActivity {

    @BindView(R.id.tv_head)
    TextView tvHead;

    @BindView(R.id.btn_sign_in)
    Button btnSignIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.email_sent_successfully_activity);

        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // tvHead and btnSignIn stay null until it runs.
        ButterKnife.bind(this);

        btnSignIn.setOnClickListener(view -> {
            safedkStartActivity(Email_sent_successfully_activity.this, new Intent(Email_sent_successfully_activity.this, Start_page_activity.class));
            // Finishing here removes this screen, so Back from the start page does not return to
            // it.
            finish();
        });

        Spannable wordtoSpan = new SpannableString(tvHead.getText().toString());
        // Colours characters 0 to 9 green; the end index is fixed at 10, so the header text must
        // have at least ten characters or setSpan throws.
        wordtoSpan.setSpan(new ForegroundColorSpan(
                        Color.parseColor("#4BB227")),
                0, 10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHead.setText(wordtoSpan, TextView.BufferType.SPANNABLE);

    }

    // Logs the call and starts the activity unless the intent is null.
    public static void safedkStartActivity(Email_sent_successfully_activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/landavex/Email_sent_successfully_activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
