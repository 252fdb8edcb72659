/*
 * Shows the new-message screen and wires its four controls to navigation in the host activity.
 * Back pops the stack, the recipient icon opens the recipient list, and save opens the message
 * inbox. Send switches to the inbox and then starts the message-sent activity. Every listener
 * casts the view's context to Container_after_login_acivity, so the fragment works only inside
 * that activity.
 */
package com.landavex.Inbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.safedk.android.utils.Logger;

public class New_message_fragment extends Fragment {

    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.img_to_whom)
    ImageView imgToWhom;
    @BindView(R.id.img_back)
    ImageView imgBack;
    protected Context mContext;


    private View fragView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept in a field and reused when the view is created again, but the
        // views are rebound and the listeners reset on every call.
        if (fragView == null) {
            fragView = inflater.inflate(R.layout.new_message_fragment, container, false);
        }
        ButterKnife.bind(this, fragView);
        // Taken from the inflated view so that the click listeners below can reach the host
        // activity.
        mContext = fragView.getContext();

        imgBack.setOnClickListener(v -> ((Container_after_login_acivity) mContext).onBackPressed());

        imgToWhom.setOnClickListener(v -> ((Container_after_login_acivity) mContext).replaceFragment(new To_whom_fragment()));

        btnSave.setOnClickListener(v -> ((Container_after_login_acivity) mContext).replaceFragment(new Message_inbox_fragment()));

        btnSend.setOnClickListener(v -> {

            ((Container_after_login_acivity) mContext).replaceFragment(new Inbox_fragment());
            loggedStartActivity(this, new Intent(mContext, Message_sent_successfully_activity.class));
        });
        return fragView;
    }

    // Logs the call through SafeDK, then starts the activity unless the intent is null
    public static void loggedStartActivity(New_message_fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/landavex/Inbox/New_message_fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

}
