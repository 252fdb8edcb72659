/*
 * Fragment page that lists four localized strings in a vertical RecyclerView through
 * Adapter_page_three. When Support_class.getCurrentLocale returns true, it also colours the start
 * of the heading text. The layout is inflated once into a cached field, while binding, the list
 * and the adapter are rebuilt on every onCreateView.
 */
package com.landavex.Step3.ViewPager_Adjoe_how_works.ViewPager_fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.R;
import com.landavex.Support_class;

import java.util.ArrayList;
import java.util.List;

public class Page_three extends Fragment {

    View view;
    /**
     * The field named tv14 is bound to R.id.textView54, and recPageTwo is bound to rec_page_three.
     */
    @BindView(R.id.textView54)
    TextView tv14;
    @BindView(R.id.rec_page_three)
    RecyclerView recPageTwo;
    private Adapter_page_three adapterPageTwo;
    private List<String> list;
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(R.layout.page_three_adjoe_how_it_work, container, false);
        }

        ButterKnife.bind(this, view);
        mContext = view.getContext();
        // The order matters, because Adapter_page_three styles rows by position: rows 0, 2 and 3
        // get bold ranges at fixed offsets into these strings.
        list = new ArrayList<>();
        list.add(mContext.getResources().getString(R.string.list_adjoe_one));
        list.add(mContext.getResources().getString(R.string.list_adjoe_two));
        list.add(mContext.getResources().getString(R.string.list_adjoe_three));
        list.add(mContext.getResources().getString(R.string.list_adjoe_four));
        recPageTwo.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Turning off nested scrolling lets the list scroll with its parent rather than on its
        // own.
        recPageTwo.setNestedScrollingEnabled(false);
        adapterPageTwo = new Adapter_page_three(mContext, list);
        recPageTwo.setAdapter(adapterPageTwo);

        if (Support_class.getCurrentLocale(mContext)) {


            Spannable color = new SpannableString(tv14.getText().toString());
            // Colours characters 0 to 5 green, so the heading text must have at least six
            // characters or setSpan throws IndexOutOfBoundsException.
            color.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.green)), 0, 6,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv14.setText(color);
        }
        return view;
    }


}
