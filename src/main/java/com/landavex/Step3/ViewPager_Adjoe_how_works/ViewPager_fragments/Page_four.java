/*
 * Fragment page that shows a fixed layout of two text views. The first time onCreateView runs it
 * inflates the layout into a cached field, then binds tv14 and tv54 to it. When
 * Support_class.getCurrentLocale returns true, it bolds a fixed range of tv14's text and colours
 * the first six characters of tv54.
 */
package com.landavex.Step3.ViewPager_Adjoe_how_works.ViewPager_fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.R;
import com.landavex.Support.CustomTypefaceSpan;
import com.landavex.Support_class;

public class Page_four extends Fragment {
    private Context mContext;
    View view;
    @BindView(R.id.textView14)
    TextView tv14;
    @BindView(R.id.textView54)
    TextView tv54;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // The inflated view is kept in a field, so later calls return the same View instance
        // instead of inflating a new one.
        if (view == null) {
            view = inflater.inflate(R.layout.page_four_adjoe_how_it_work,container,false);
        }

        // Binding runs on every call, so tv14 and tv54 always point into the cached view before
        // they are styled.
        ButterKnife.bind(this,view);
        mContext = view.getContext();

        if (Support_class.getCurrentLocale(mContext)) {
            Typeface texFace_bold = Typeface.createFromAsset(mContext.getAssets(), "roboto_bold.ttf");
            CustomTypefaceSpan typeFace = new CustomTypefaceSpan("",texFace_bold);

            Spannable str = new SpannableString(tv14.getText().toString());
            // Bolds characters 77 to 94 (end 95 exclusive); tv14's localized text must be at least
            // 95 characters long, or setSpan throws IndexOutOfBoundsException.
            str.setSpan(typeFace,77, 95, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv14.setText(str);

            Spannable color = new SpannableString(tv54.getText().toString());
            // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text later inserted at either
            // edge of characters 0 to 5.
            color.setSpan(new ForegroundColorSpan(Color.parseColor("#4BB227")), 0,6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv54.setText(color, TextView.BufferType.SPANNABLE);
        }

        return view;
    }


}
