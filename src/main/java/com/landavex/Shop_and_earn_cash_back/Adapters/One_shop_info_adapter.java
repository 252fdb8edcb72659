/*
 * Binds each Featured_shop_by_ID Offer to a card from the same item_list_featured_shops_adapter
 * layout that One_list_shop_adapter uses, showing the title, currencyCount and an image loaded
 * with Glide. A tap copies the offer's fields into a Bundle of strings and files the shop name
 * under categoryName. It then asks the hosting Container_after_login_acivity to replace the
 * current screen with a fresh One_offer_shop_fragment. The constructor's context is used both by
 * Glide and as the target of that cast. The list is kept by reference rather than copied.
 */
package com.landavex.Shop_and_earn_cash_back.Adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Shop_and_earn_cash_back.Fragments.One_offer_shop_fragment;
import com.landavex.Shop_and_earn_cash_back.Models.Featured_shop_by_ID.Offer;

import java.util.List;

/**
 * The offers of one shop as cards (image, title, reward). Tapping a card opens the offer's page,
 * where the shop's name stands as the offer's category.
 */
public class One_shop_info_adapter extends RecyclerView.Adapter<One_shop_info_adapter.ViewHolder> {
    private List<Offer> list;
    /**
     * One value for all cards of this shop; it travels only in the tap's Bundle.
     */
    private String shopName;
    /**
     * Cast to Container_after_login_acivity on each tap; passing any other context type makes the
     * tap throw ClassCastException.
     */
    private Context mContext;

    public One_shop_info_adapter(Context context, List<Offer> list, String shopName, String isFeatured) {
        this.list = list;
        this.mContext = context;
        this.shopName = shopName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_featured_shops_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Offer offer = list.get(position);
        holder.tvItem.setText(offer.getTitle());
        holder.tvDesc.setText(offer.getCurrencyCount());
        Glide.with(mContext).load(offer.getImageUrl()).into(holder.imgItem);

        // One_offer_shop_fragment reads these string arguments.
        holder.linItem.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("clickUrl", offer.getClickUrl());
            // offerId, eventId and leadCount pass through String.valueOf, so every argument is a
            // String, which is how the offer page reads them.
            bundle.putString("offerId", String.valueOf(offer.getOfferId()));
            bundle.putString("eventId", String.valueOf(offer.getEventId()));
            bundle.putString("name", offer.getTitle());
            bundle.putString("desc", offer.getDescription());
            bundle.putString("imgUrl", offer.getImageUrl());
            bundle.putString("creditDelay", offer.getCreditDelay());
            bundle.putString("leadCount", String.valueOf(offer.getLeadCount()));
            bundle.putString("currencyCount", offer.getCurrencyCount());
            bundle.putString("categoryName", shopName);
            One_offer_shop_fragment one_offer_shop_fragment = new One_offer_shop_fragment();
            one_offer_shop_fragment.setArguments(bundle);
            ((Container_after_login_acivity) mContext).replaceFragment(one_offer_shop_fragment);
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cards instead of a NullPointerException during layout.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the four views found once per inflated card; onBindViewHolder reuses them each time a
     * card is recycled.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgItem;
        TextView tvItem;
        TextView tvDesc;
        LinearLayout linItem;

        public ViewHolder(View view) {
            super(view);
            imgItem = view.findViewById(R.id.img_item);
            tvItem = view.findViewById(R.id.tv_item);
            tvDesc = view.findViewById(R.id.tv_desc);
            linItem = view.findViewById(R.id.lin_item);
        }
    }
}
