/*
 * Shows the four explanation paragraphs from the layout and, when Support_class.getCurrentLocale
 * returns true, restyles parts of each one with bold and light Roboto faces loaded from assets.
 * The spans sit at fixed character offsets into each TextView's current text, so they fit only
 * that locale's wording. The layout is inflated only once per fragment instance and reused.
 */
package com.landavex.Shop_and_earn_cash_back.Fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.landavex.Support_class;

public class How_it_works_fragment extends Fragment {

    private View fragView;
    @BindView(R.id.tv_one) TextView tvOne;
    @BindView(R.id.tv_two) TextView tvTwo;
    @BindView(R.id.tv_three) TextView tvThree;
    @BindView(R.id.tv_four) TextView tvFour;
    @BindView(R.id.img_back) ImageView imgBack;
    private Context mContext;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (fragView == null) {
            fragView = inflater.inflate(R.layout.shop_how_it_works_fragment, container, false);
        }

        ButterKnife.bind(this, fragView);
        mContext = fragView.getContext();

        imgBack.setOnClickListener(view -> ((Container_after_login_acivity)mContext).onBackPressed());

        // Both faces are loaded from assets on each onCreateView; a missing asset file makes
        // createFromAsset fail.
        Typeface robotoBold = Typeface.createFromAsset(mContext.getAssets(), "roboto_bold.ttf");
        Typeface robotoLight = Typeface.createFromAsset(mContext.getAssets(), "roboto_light.ttf");
        // toString drops any earlier spans, so a reused view is restyled from plain text each time
        // rather than layering spans.
        String str = tvOne.getText().toString();
        // Other locales keep the layout's plain text, since the offsets below would not match
        // their wording.
        if (Support_class.getCurrentLocale(mContext)){
            SpannableStringBuilder spanString = new SpannableStringBuilder(str);
            // For example, bold covers characters 9 to 20 and light runs from 21 to length-1, so
            // the last character keeps the default face. An end offset beyond the text length
            // makes setSpan throw IndexOutOfBoundsException.
            spanString.setSpan(new CustomTypefaceSpan("", robotoBold), 9, 21, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spanString.setSpan(new CustomTypefaceSpan("", robotoLight), 21, str.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvOne.setText(spanString);

            str = tvTwo.getText().toString();
            spanString = new SpannableStringBuilder(str);
            spanString.setSpan(new CustomTypefaceSpan("", robotoBold), 5, 20, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // Two bold ranges, 5 to 20 and 43 to 67; characters 20 to 43 keep the default face.
            spanString.setSpan(new CustomTypefaceSpan("", robotoBold), 43, 67, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spanString.setSpan(new CustomTypefaceSpan("", robotoLight), 67, str.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvTwo.setText(spanString);

            str = tvThree.getText().toString();
            spanString = new SpannableStringBuilder(str);
            spanString.setSpan(new CustomTypefaceSpan("", robotoBold), 17, 33, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spanString.setSpan(new CustomTypefaceSpan("", robotoBold), 47, 55, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spanString.setSpan(new CustomTypefaceSpan("", robotoBold), 154, 172, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // The light range starts where the third bold range ends, so the rest of the paragraph
            // up to its last character becomes light.
            spanString.setSpan(new CustomTypefaceSpan("", robotoLight), 172, str.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvThree.setText(spanString);

            str = tvFour.getText().toString();
            spanString = new SpannableStringBuilder(str);
            spanString.setSpan(new CustomTypefaceSpan("", robotoBold), 31, 51, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // Characters 51 to 54 stay in the default face, and this paragraph gets no light span.
            spanString.setSpan(new CustomTypefaceSpan("", robotoBold), 54, str.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvFour.setText(spanString);

        }


        return fragView;
    }
}
