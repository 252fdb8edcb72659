/*
 * Renders a vertical list of category rows. Each row has a heading, a "Show All (n)" link and a
 * horizontal nested RecyclerView of that category's offers. onBindViewHolder finds the heading by
 * matching each SortedOffer's category id against listCategories. It then uses the name it found
 * to pick the Show All destination and to decide whether to put a placeholder offer first before
 * handing the offers to Adapter_one_item_list. The Context must be a
 * Container_after_login_acivity, because the click handler casts it to swap fragments. Several
 * fields are shared by all rows and are overwritten on every bind.
 */
package com.landavex.Step3.Adapters;

import android.content.Context;
import android.graphics.Color;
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
import com.landavex.Shop_and_earn_cash_back.Fragments.Shop_and_earn_cashback_fragment;
import com.landavex.Step3.Models.Categories;
import com.landavex.Step3.Models.Offer;
import com.landavex.Step3.Models.SortedOffer;
import com.landavex.Step3.Show_all_fragment;

import java.util.ArrayList;
import java.util.List;

public class Adapter_adapters_all extends RecyclerView.Adapter<Adapter_adapters_all.ViewHolder> {

    private Drawable image;
    private String text = "", color = "", textColor = "";
    private List<SortedOffer> list = new ArrayList<>();
    private Context mContext;
    private String categoryName = "";
    /**
     * Starts as "0" and, after each bind, holds the id of the last matching category found for the
     * most recently bound row.
     */
    private String categoryId = "0";
    /**
     * Set on every bind: 1 after an even position, 0 after an odd one, so it only reflects the
     * last row bound.
     */
    private int backPosition = 0;
    /**
     * If the row's offer list is empty or the lookup throws, the exception is swallowed and this
     * keeps the previous row's value.
     */
    private int secondId = 0;
    private List<Categories> listCategories;


    public Adapter_adapters_all(Context context, List<SortedOffer> listValues, List<Categories> listCategories) {
        this.list = listValues;
        this.listCategories = listCategories;
        this.mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adapter_one_item_list, parent, false);

        final ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // here we alternate the line background colors
        if (position % 2 == 0) {
            // Position 0 gets #F9F9F9, position 1 gets #FFFFFF, position 2 gets #F9F9F9 again, and
            // so on.
            holder.linHeadBackItem.setBackgroundColor(Color.parseColor("#F9F9F9"));
            backPosition = 1;
        } else {
            holder.linHeadBackItem.setBackgroundColor(Color.parseColor("#FFFFFF"));
            backPosition = 0;
        }

        // here we set category id
        String idCategory = String.valueOf(list.get(position).getCategoryId());
        holder.idCategory.setText(idCategory);

        // here we get the category id of the first offer
        try {
            // An empty offers list makes get(0) throw; the catch ignores it, so binding continues
            // for that row.
            secondId = list.get(position).getOffers().get(0).getCategory().getId();
        } catch (Exception e) {

        }

        // categoryName is a field shared by all rows. It is cleared for each row, so if no category
        // matches, the checks below see an empty name.
        categoryName = "";
        // Every category is checked with no early exit, so if two categories share the id the last
        // one sets the heading, name and id. If none matches, tvHeadName is not updated and keeps
        // whatever text the holder already showed.
        for (int i = 0; i < listCategories.size(); i++) {

            if (listCategories.get(i).getId() == list.get(position).getCategoryId()) {
                holder.tvHeadName.setText(listCategories.get(i).getName());
                categoryName = listCategories.get(i).getName();
                categoryId = String.valueOf(listCategories.get(i).getId());
            }


        }


        // here we set quantity
        holder.tvShowAllSurveys.setText("Show All (" + String.valueOf(list.get(position).getQuantity()) + ")");
        // The handler runs later, when categoryName may hold another row's value, so it reads this
        // holder's heading text instead. The cast throws ClassCastException if mContext is any
        // other kind of Context.
        holder.tvShowAllSurveys.setOnClickListener(v -> {


            categoryName = holder.tvHeadName.getText().toString();

            // The heading is compared ignoring case, so "Shop & Earn Cash Back" also opens the
            // cash-back fragment.
            if (categoryName.equalsIgnoreCase("shop & earn cash back")) {

                ((Container_after_login_acivity) mContext).replaceFragment(new Shop_and_earn_cashback_fragment());
            } else {

                // Show_all_fragment receives the displayed heading under "head_name" and the row's
                // category id, as a string, under "category_id". Both are taken from the position
                // captured when the row was bound.
                Bundle bundle = new Bundle();
                Show_all_fragment fragment = new Show_all_fragment();
                bundle.putString("head_name", holder.tvHeadName.getText().toString());
                bundle.putString("category_id", String.valueOf(list.get(position).getCategoryId()));


                fragment.setArguments(bundle);
                ((Container_after_login_acivity) mContext).replaceFragment(fragment);

            }

        });


        // A fresh horizontal layout manager is set on every bind, replacing any earlier one on the
        // reused inner list.
        holder.recListItems.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // With nested scrolling disabled, the inner list does not pass nested scroll events to an
        // enclosing scrolling parent.
        holder.recListItems.setNestedScrollingEnabled(false);
        List<Offer> listValues = new ArrayList<>();
        // The empty list made on the line above is discarded; listValues now refers to whatever
        // getOffers returns for this row.
        listValues = list.get(position).getOffers();


        // categoryName here is the value the lookup loop just set for this row. Empty rows get no
        // placeholder.
        if (categoryName.equalsIgnoreCase("shop & earn cash back") && listValues.size() > 0) {

            try {
                // The placeholder id check skips the insert when the first offer already carries
                // that id. Any exception from the check or the insert is ignored, and the list is
                // passed on as it stands.
                if ((listValues.get(0).getOfferId() != 555555)) {

                    // here we add a placeholder first element
                    Offer offer = new Offer();
                    offer.setOfferId(555555);
                    listValues.add(0, offer);
                }
            } catch (Exception e) {

            }
        }

        // A new inner adapter is built on every bind and receives this row's category name along
        // with its offers.
        final Adapter_one_item_list dataAdapter = new Adapter_one_item_list(mContext, listValues, categoryName);
        holder.recListItems.setAdapter(dataAdapter);

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The float result is not rounded: at 420 dpi the factor is 420/160 = 2.625, so 10 dp gives
     * 26.25 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }


    /**
     * ButterKnife.bind fills these package-visible fields by id through
     * Adapter_adapters_all$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_head_name)
        TextView tvHeadName;

        @BindView(R.id.rec_list_items)
        androidx.recyclerview.widget.RecyclerView recListItems;


        @BindView(R.id.head_back_item)
        LinearLayout linHeadBackItem;


        @BindView(R.id.tv_show_all_survey)
        TextView tvShowAllSurveys;


        @BindView(R.id.id_category)
        TextView idCategory;


        public ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);

        }
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for a row at
        // the same position.
        return position;
    }


}
