/*
 * Shows a screen with a reset button that opens the e-mail-sent confirmation, and a back icon that
 * closes this screen. ButterKnife fills the view fields after the layout is set.
 */
package com.landavex;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.safedk.android.utils.Logger;

public class Enter_new_password_activity extends AppCompatActivity {

    @BindView(R.id.btn_reset)
    Button btnReset;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.enter_new_password_activity);

        // Must run after setContentView, or both fields are still null when the listeners are
        // attached.
        ButterKnife.bind(this);

        btnReset.setOnClickListener(view -> {
            // Unlike the back icon, this does not finish, so this screen stays beneath the
            // confirmation on the back stack.
            safedkStartActivity(Enter_new_password_activity.this, new Intent(Enter_new_password_activity.this, Email_sent_successfully_activity.class));
        });

        imgBack.setOnClickListener(view -> finish());


    }

    // Logs the call and starts the activity unless the intent is null.
    public static void safedkStartActivity(Enter_new_password_activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/landavex/Enter_new_password_activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
