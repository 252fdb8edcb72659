/*
 * Shows the invite-by-mail layout and reuses the inflated view if the fragment is shown again. Its
 * only control is a back arrow that asks the hosting Container_after_login_acivity to go back.
 */
package com.landavex.Referals;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.Container_after_login_acivity;
import com.landavex.R;

public class Referrals_invait_by_mail_fragment extends Fragment {
    private View fragView;
    private Context mContext;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (fragView == null) {
            fragView = inflater.inflate(R.layout.referrals_invait_by_mail_fragment, container, false);
        }
        ButterKnife.bind(this, fragView);
        mContext = fragView.getContext();
        // mContext comes from the inflated view, so this cast holds only while that context is the
        // hosting activity; otherwise the tap throws ClassCastException.
        imgBack.setOnClickListener(v->{
            ((Container_after_login_acivity) mContext).onBackPressed();
        });

        return fragView;
    }
}
