package com.landavex.Inbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.landavex.Container_after_login_acivity;
import com.landavex.R;

/**
 * The saved messages page of the signed-in area; its back arrow returns through the container.
 */
public class Message_inbox_fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.message_inbox_fragment, container, false);
        view.findViewById(R.id.img_back).setOnClickListener(v -> ((Container_after_login_acivity) getActivity()).onBackPressed());
        return view;
    }
}
