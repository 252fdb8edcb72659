/*
 * Lets the user choose a sort order, switch Android and TV platform flags on or off, and type
 * search text. Apply saves all four values as strings in the "loot_up" preferences and then
 * replaces this screen with Step3_start_activity. The sort choice comes from
 * Adapter_sorting_dialog_list calling SortingLists, which stores the choice, shows it and hides
 * the sort panel. The layout is inflated only once per fragment instance, but the views are bound
 * and the listeners set on every onCreateView call.
 */
package com.landavex.Step3;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Step3.Adapters.Adapter_sorting_dialog_list;

import java.util.ArrayList;
import java.util.List;

public class Filter_fragment extends Fragment {
    @BindView(R.id.rec_list_sorting)
    RecyclerView recListSorting;
    @BindView(R.id.fr_sorting)
    FrameLayout frSorting;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_sort_by_dialog_open)
    TextView tvSortByDialogOpen;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_android)
    ImageView imgAndroid;
    @BindView(R.id.img_tv)
    ImageView imgTv;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    private View fragView;
    private Context mContext;
    private Adapter_sorting_dialog_list adapterSortingDialogList;
    /**
     * Both flags start false. Each tap on an icon flips its flag and tints the icon green when on
     * and grey when off.
     */
    private boolean isAndroid = false, isTv = false;
    /**
     * onCreateView replaces this default with the localized recomended_string.
     */
    private String filteringBy = "Recommended";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Later calls reuse the view inflated the first time instead of inflating a new one.
        if(fragView == null){
            fragView = inflater.inflate(R.layout.filter_fragment_layout, container, false);
        }
        ButterKnife.bind(this, fragView);
        mContext = fragView.getContext();
        // The sort choice is reset to the recommended text every time onCreateView runs.
        filteringBy = mContext.getResources().getString(R.string.recomended_string);

        imgBack.setOnClickListener(view1 -> {
            // Any exception here, such as one from a fragment with no fragment manager, is
            // ignored, and the tap does nothing.
            try{getFragmentManager().popBackStack();}catch (Exception ignored){}
        });


        btnApply.setOnClickListener(view1 -> {
            String search = edtSearch.getText().toString();
            // All four values go through one editor, so the single apply at the end saves them
            // together and writes them in the background.
            SharedPreferences.Editor editor = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE).edit();
            editor.putString("filteringBy",filteringBy);
            // The flags are stored as the strings "true" or "false", not as booleans, so whatever
            // reads them must parse the text.
            editor.putString("isAndroid",String.valueOf(isAndroid));
            editor.putString("isTv",String.valueOf(isTv));
            editor.putString("searchBy",search).apply();
            // If the context is not Container_after_login_acivity, the cast throws and the
            // exception is ignored, so the tap only saves the preferences.
            try{((Container_after_login_acivity)mContext).replaceFragment(new Step3_start_activity());}catch (Exception ignored){}
        });

        // The sort list sits in the fr_sorting panel. This text view shows the panel, and the
        // close icon hides it again.
        tvSortByDialogOpen.setOnClickListener(view1 -> frSorting.setVisibility(View.VISIBLE));
        imgClose.setOnClickListener(view1 -> frSorting.setVisibility(View.GONE));

        imgAndroid.setOnClickListener(view1 -> {
            if(!isAndroid){
                isAndroid = true;
                imgAndroid.setColorFilter(Color.parseColor("#4BB227"), PorterDuff.Mode.SRC_IN);
            }else{
                isAndroid = false;
                imgAndroid.setColorFilter(Color.parseColor("#C0C0C0"), PorterDuff.Mode.SRC_IN);
            }
        });

        imgTv.setOnClickListener(view1 -> {
            if(!isTv){
                isTv = true;
                imgTv.setColorFilter(Color.parseColor("#4BB227"), PorterDuff.Mode.SRC_IN);
            }else{
                isTv = false;
                imgTv.setColorFilter(Color.parseColor("#C0C0C0"), PorterDuff.Mode.SRC_IN);
            }
        });

        // These six labels fill the sort list in this order, and a tapped label is passed back to
        // SortingLists as it stands.
        final List<String> list = new ArrayList<>();
        list.add(mContext.getResources().getString(R.string.easiest));
        list.add(mContext.getResources().getString(R.string.newest));
        list.add(mContext.getResources().getString(R.string.best_value));
        list.add(mContext.getResources().getString(R.string.payout_high_to_low));
        list.add(mContext.getResources().getString(R.string.payout_low_to_high));
        list.add(mContext.getResources().getString(R.string.trending));

        recListSorting.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Nested scrolling is off, so the short list moves with its parent instead of scrolling on
        // its own.
        recListSorting.setNestedScrollingEnabled(false);
        // SortingLists is passed as the callback that runs when a sort row is tapped.
        recListSorting.setAdapter(new Adapter_sorting_dialog_list(mContext, list, this::SortingLists));

        return fragView;
    }

    /**
     * Keeps the chosen label for the next Apply, shows it on the sort button and closes the sort
     * panel.
     */
    public void SortingLists(String filteringBy) {
        this.filteringBy = filteringBy;
        tvSortByDialogOpen.setText(filteringBy);
        frSorting.setVisibility(View.GONE);
    }
}
