/*
 * Feeds a list of GiftCard models into a RecyclerView. Each row shows the card image, loaded
 * through Glide, along with the amount description and brand name. Tapping a row copies that
 * card's fields and the wallet string into a Bundle of strings. It then opens
 * One_card_none_fixed_price_fragment through the hosting activity. The adapter keeps the caller's
 * list reference rather than a copy of it.
 */
package com.landavex.Withdraw_points;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Withdraw_points.Models_gift_card.GiftCard;

import java.util.ArrayList;
import java.util.List;

public class Adapter_list_gift_card extends RecyclerView.Adapter<Adapter_list_gift_card.ViewHolder> {

    /**
     * Replaced by the constructor's list, so edits the caller makes to that list show up after a
     * notify call.
     */
    private List<GiftCard> list = new ArrayList<>();
    private Context mContext;
    /**
     * Passed unchanged to the detail screen as its "wallet" argument.
     */
    private String wallet;
    private Drawable image;
    private String text = "", color = "", textColor = "";

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.img_item)
        ImageView imgItem;
        @BindView(R.id.tv_suma)
        TextView tvSuma;
        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_points_earned)
        TextView tvPointsEarned;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * context must be a Container_after_login_acivity, because row clicks cast it to open the
     * detail fragment.
     */
    public Adapter_list_gift_card(Context context, List<GiftCard> data, String wallet) {
        list = data;
        mContext = context;
        this.wallet = wallet;
    }

    @Override
    public Adapter_list_gift_card.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_gift_card, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The listener reads the list at the position captured when this row was bound, not at
        // click time.
        holder.cardView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("amountDescription", list.get(position).getAmountDescription());
            bundle.putString("brandName", list.get(position).getBrandName());
            bundle.putString("imageUrl", list.get(position).getImageUrl());
            // Every card must have non-null view details, since each of these lines reads from
            // getViewDetails.
            bundle.putString("shortDescription", list.get(position).getViewDetails().getShortDescription());

            bundle.putString("faceCostInPoints", list.get(position).getViewDetails().getFaceCostInPoints());
            // Numeric details travel as their String.valueOf text, so the receiving fragment has
            // to parse them back.
            bundle.putString("facePureCostInPoints", String.valueOf(list.get(position).getViewDetails().getFacePureCostInPoints()));
            bundle.putString("utid", list.get(position).getViewDetails().getUtid());

            bundle.putString("faceValue", String.valueOf(list.get(position).getViewDetails().getFaceValue()));
            bundle.putString("valueType", list.get(position).getViewDetails().getValueType());

            bundle.putString("minValue", String.valueOf(list.get(position).getViewDetails().getMinValue()));
            bundle.putString("maxValue", String.valueOf(list.get(position).getViewDetails().getMaxValue()));

            bundle.putString("currencySymbol", list.get(position).getViewDetails().getCurrencySymbol());
            bundle.putString("pointsPerUsd", String.valueOf(list.get(position).getViewDetails().getPointsPerUsd()));
            bundle.putString("exchangeRate", list.get(position).getViewDetails().getExchangeRate());

            bundle.putString("wallet", wallet);

            One_card_none_fixed_price_fragment one_card_none_fixed_price_fragment = new One_card_none_fixed_price_fragment();

            one_card_none_fixed_price_fragment.setArguments(bundle);
            ((Container_after_login_acivity) mContext).replaceFragment(one_card_none_fixed_price_fragment);
        });


        // Glide loads into the reused ImageView asynchronously and takes over any earlier load on
        // that view, so a recycled row does not keep the previous card's image.
        Glide.with(mContext).load(list.get(position).getImageUrl())
                .into(holder.imgItem);

        holder.tvSuma.setText(list.get(position).getAmountDescription());
        holder.tvName.setText(list.get(position).getBrandName());
    }

    /**
     * Scales dp by densityDpi over the 160 dpi baseline; for example, 8 dp on a 480 dpi screen
     * gives 8 × 3 = 24 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Each position gets its own view type, so a holder is only reused for the position that
        // created it. onCreateViewHolder ignores viewType, so every row still uses the same
        // layout.
        return position;
    }
}
