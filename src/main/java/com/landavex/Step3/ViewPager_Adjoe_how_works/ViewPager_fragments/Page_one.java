/*
 * Fragment page with two text views in a fixed layout. It inflates the layout once into a cached
 * field, then binds tv14 and tv54 on each onCreateView. When Support_class.getCurrentLocale
 * returns true, two ranges of tv14 are made bold and green, and the first six characters of tv54
 * are coloured.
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

public class Page_one extends Fragment {
    private String title;
    private int page;
   private Context mContext;
    View view;
    @BindView(R.id.textView14)
    TextView tv14;
    @BindView(R.id.textView54)
    TextView tv54;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // The view is inflated only while the cached field is null, so a recreated view hierarchy
        // reuses the same View object.
        if (view == null) {
            view = inflater.inflate(R.layout.page_one_adjoe_how_it_work,container,false);
        }

        ButterKnife.bind(this,view);
        mContext = view.getContext();

        if (Support_class.getCurrentLocale(mContext)) {
            Typeface texFace_bold = Typeface.createFromAsset(mContext.getAssets(), "roboto_bold.ttf");
            CustomTypefaceSpan typeFace = new CustomTypefaceSpan("",texFace_bold);

            // Characters 98 to 110 and 71 to 77 (end indices exclusive) become bold and green, so
            // tv14's text must be at least 111 characters long or setSpan throws
            // IndexOutOfBoundsException.
            Spannable str = new SpannableString(tv14.getText().toString());
            str.setSpan(typeFace,98, 111, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            str.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.green)), 98, 111, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            // A second typeface span is needed because setSpan with the first object would move it
            // away from characters 98 to 110 instead of adding another range.
            CustomTypefaceSpan typeFace1 = new CustomTypefaceSpan("",texFace_bold);
            str.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.green)), 71, 78, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            str.setSpan(typeFace1,71, 78, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            tv14.setText(str);

            Spannable color = new SpannableString(tv54.getText().toString());
            // Colours characters 0 to 5 with EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
            // stays uncoloured; the SPANNABLE buffer type keeps the spans settable after display.
            color.setSpan(new ForegroundColorSpan(Color.parseColor("#4BB227")), 0,6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv54.setText(color, TextView.BufferType.SPANNABLE);
        }

        return view;
    }


}
