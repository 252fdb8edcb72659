package com.landavex.Inbox;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.R;

/**
 * Confirms that a message was sent; its button closes it, back to the inbox underneath.
 */
public class Message_sent_successfully_activity extends AppCompatActivity {

    @BindView(R.id.tv_head)
    TextView tvHead;

    @BindView(R.id.btn_sign_in)
    Button btnSignIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_sent_successfully_activity);
        ButterKnife.bind(this);

        btnSignIn.setOnClickListener(view -> finish());
    }
}
