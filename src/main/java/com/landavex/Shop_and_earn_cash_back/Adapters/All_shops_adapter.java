/*
 * Shows one row per SortedOffer: a header with the offer type name, a "Show All (n)" link and a
 * horizontal nested list of that group's offers. Binding a row creates a fresh
 * One_list_shop_adapter for its offers. Tapping the link opens Show_all_one_shop_fragment through
 * the hosting activity, with arguments describing the group.
 */
package com.landavex.Shop_and_earn_cash_back.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Shop_and_earn_cash_back.Fragments.Show_all_one_shop_fragment;
import com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers.Offer;
import com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers.SortedOffer;

import java.util.ArrayList;
import java.util.List;

public class All_shops_adapter extends RecyclerView.Adapter<All_shops_adapter.ViewHolder> {
    private int backPosition = 0;
    private int secondId = 0;
    private List<SortedOffer> list;
    private Drawable image;
    private String text = "", color = "", textColor = "", categoryName = "", categoryId = "0";
    private Context mContext;

    public All_shops_adapter(Context context, List<SortedOffer> list) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {

        // Returning the position gives every row its own view type, so RecyclerView does not hand
        // a holder made for one position to another.
        return position;
    }

    @Override
    public All_shops_adapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adapter_lists_shop, parent, false);
        return new All_shops_adapter.ViewHolder(v);
    }

    /**
     * Scales dp by densityDpi over the 160 dpi baseline; for example, 8 dp at 480 dpi gives 8 * 3
     * = 24 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    @Override
    public void onBindViewHolder(All_shops_adapter.ViewHolder holder, final int position) {

        holder.tvHeadName.setText(list.get(position).getOfferType().getName());
        holder.tvShowAllSurveys.setText("Show All " + "(" + list.get(position).getQuantity() + ")");
        holder.tvShowAllSurveys.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("isFeatured", "0");
            bundle.putString("name_category", list.get(position).getOfferType().getName());

            // The first row sends percentageType "2" and every other row sends "1"; isFeatured is
            // always "0" from this list.
            if (position == 0)
                bundle.putString("percentageType", "2");
            else
                bundle.putString("percentageType", "1");
            Show_all_one_shop_fragment show_all_one_shop_fragment = new Show_all_one_shop_fragment();
            // Once the arguments are attached, mContext must be a Container_after_login_acivity,
            // or the cast in the next step throws ClassCastException on click.
            show_all_one_shop_fragment.setArguments(bundle);
            ((Container_after_login_acivity) mContext).replaceFragment(show_all_one_shop_fragment);
        });
        // A new horizontal layout manager is set on each bind, and nested scrolling is turned off
        // so the inner list does not join nested scrolling with the outer list.
        holder.recListItems.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.recListItems.setNestedScrollingEnabled(false);
        List<Offer> listOffers = new ArrayList<>();
        listOffers = list.get(position).getOffers();
        // Each bind builds a new inner adapter over the group's offer list, so rebinding shows
        // that list as it is at that moment.
        One_list_shop_adapter adapter = new One_list_shop_adapter(mContext, listOffers, categoryName);
        holder.recListItems.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, because size() is called on it
        // directly.
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_head_name)
        TextView tvHeadName;
        @BindView(R.id.rec_list_items)
        RecyclerView recListItems;
        @BindView(R.id.head_back_item)
        LinearLayout linHeadBackItem;
        @BindView(R.id.tv_show_all_survey)
        TextView tvShowAllSurveys;
        @BindView(R.id.id_category)
        TextView idCategory;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
