/*
 * Lists featured advertisers, each as a card with its name, brand image and a hidden description.
 * Tapping a card opens One_shop_info_fragment through the hosting activity, passing the advertiser
 * id and isFeatured "1".
 */
package com.landavex.Shop_and_earn_cash_back.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Shop_and_earn_cash_back.Fragments.One_shop_info_fragment;
import com.landavex.Shop_and_earn_cash_back.Models.Featured_shops.Advertiser;

import java.util.List;

public class Featured_shops_adapter extends RecyclerView.Adapter<Featured_shops_adapter.ViewHolder> {
    private List<Advertiser> list;
    private Drawable image;
    private String text = "", color = "", textColor = "", categoryName = "";
    private Context mContext;

    public Featured_shops_adapter(Context context, List<Advertiser> list) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {

        // Each position gets its own view type, so holders are not shared between positions.
        return position;
    }

    @Override
    public Featured_shops_adapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_featured_shops_adapter, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Converts dp to px by multiplying by densityDpi / 160; for example, 10 dp at 320 dpi gives 20
     * px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    @Override
    public void onBindViewHolder(Featured_shops_adapter.ViewHolder holder, final int position) {

        holder.tvItem.setText(list.get(position).getName());
        holder.tvDesc.setText(list.get(position).getBrandDescription());
        // The description text is set, but the view is then hidden, so it takes no space in the
        // row.
        holder.tvDesc.setVisibility(View.GONE);

        // Glide fetches the brand image URL in the background and sets it on the ImageView when it
        // is ready.
        Glide.with(mContext).load(list.get(position).getBrandImageUrl()).into(holder.imgItem);

        holder.linItem.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("isFeatured", "1");

            // The advertiser id is passed as a String under "shop_id"; for example, id 57 becomes
            // "57".
            bundle.putString("shop_id", String.valueOf(list.get(position).getId()));
            One_shop_info_fragment one_shop_info_fragment = new One_shop_info_fragment();
            // mContext must be a Container_after_login_acivity, or the cast in the following step
            // throws ClassCastException when the card is tapped.
            one_shop_info_fragment.setArguments(bundle);
            ((Container_after_login_acivity) mContext).replaceFragment(one_shop_info_fragment);
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item)
        ImageView imgItem;
        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.lin_item)
        LinearLayout linItem;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
