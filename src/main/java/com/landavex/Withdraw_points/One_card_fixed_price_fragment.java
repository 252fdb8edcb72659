/*
 * Shows a fixed-price card screen with a back icon. It restyles the info text so that its first
 * word appears in a bold Roboto font loaded from the app's assets. The fragment uses the host
 * activity for back navigation, and the text to style comes from the layout itself.
 */
package com.landavex.Withdraw_points;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Support.CustomTypefaceSpan;

public class One_card_fixed_price_fragment extends Fragment {

    protected Context mContext;
    private View fragView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // On a reused view tvInfo already holds the styled text; rebuilding from its plain
        // toString text below makes the span apply again rather than stack.
        if (fragView == null) {
            fragView = inflater.inflate(R.layout.one_card_fixed_price_fragment, container, false);
        }
        ButterKnife.bind(this, fragView);

        mContext = fragView.getContext();

        // Back is handed to the activity, which must be a Container_after_login_acivity.
        imgBack.setOnClickListener(view -> {
            ((Container_after_login_acivity) mContext).onBackPressed();
        });

        // Bold the text up to the first space
        int ln = tvInfo.getText().toString().indexOf(" ");
        String fontPath = "roboto_bold.ttf";
        // createFromAsset throws if roboto_bold.ttf is not in the assets folder.
        Typeface tfBold = Typeface.createFromAsset(mContext.getAssets(), fontPath);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(tvInfo.getText()
                .toString());
        CustomTypefaceSpan boldSpan = new CustomTypefaceSpan("", tfBold);
        // The text must contain a space, or ln is -1 and setSpan throws. For "Earn points", ln is
        // 4, so only "Earn" is bold. EXCLUSIVE_INCLUSIVE also makes text inserted at the end of
        // the span bold.
        spannableString.setSpan(boldSpan, 0,
                ln, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvInfo.setText(spannableString);

        return fragView;
    }
}
