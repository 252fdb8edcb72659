package com.landavex.All_CoReg_giveaway.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.landavex.All_CoReg_giveaway.Models_All_CoReg.PointsGiveaway;
import com.landavex.All_CoReg_giveaway.Points_entry_giveaway_fragment;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_points_entry_giveaway extends RecyclerView.Adapter<Adapter_points_entry_giveaway.ViewHolder> {
    private Drawable image;
    private String text = "", color = "", textColor = "";
    private List<PointsGiveaway> list = new ArrayList<>();
    private Context mContext;

    public Adapter_points_entry_giveaway(Context mContext,
                                         List<PointsGiveaway> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public Adapter_points_entry_giveaway.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_points_entry_giveaway, parent, false);

        return new Adapter_points_entry_giveaway.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String Img_url_server = list.get(position).getBackgroundImg();
        if (!Img_url_server.contains("http")) {
            Img_url_server = "http://" + Img_url_server;
        }
        // Both listener callbacks return false, so Glide still handles the result itself: it sets
        // the loaded drawable on imgItem or applies its own failure handling.
        Glide.with(mContext)
                .load(Img_url_server)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        return false;
                    }
                })
                .into(holder.imgItem);

        // The count and the winners string are joined with no separator, so any space must come
        // from the string resource.
        holder.tvWinner.setText(list.get(position).getWinnersCount()
                + mContext.getResources().getString(R.string.winners));
        holder.tvEarn.setText("$ ");
        holder.tvItem.setText(list.get(position).getSubtitle());
        // For a price of 50 this yields the entry_fee text, then "50 ", then the points_string
        // text.
        String entryFeeText = mContext.getResources().getString(R.string.entry_fee)
                + list.get(position).getPriceToEnter() + " "
                + mContext.getResources().getString(R.string.points_string);
        holder.btnFreeEntry.setText(entryFeeText);

        // The list is read when the button is tapped, at the position captured during this bind.
        holder.btnFreeEntry.setOnClickListener(view -> {

            Points_entry_giveaway_fragment points_entry_giveaway_fragment
                    = new Points_entry_giveaway_fragment();
            Bundle bundle = new Bundle();
            // The id goes in as a string under "eventId", so the receiving fragment must read it
            // with getString.
            bundle.putString("eventId", String.valueOf(list.get(position).getId()));
            // Arguments are set before the fragment is handed over; the cast that follows throws
            // ClassCastException unless mContext is a Container_after_login_acivity.
            points_entry_giveaway_fragment.setArguments(bundle);
            ((Container_after_login_acivity) mContext).replaceFragment(points_entry_giveaway_fragment);

        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Multiplies dp by densityDpi / 160; on a 320 dpi screen, 8 dp becomes 16 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Each position is its own view type, so a holder is reused only for the row it was built for;
     * all types share one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_item)
        ImageView imgItem;

        @BindView(R.id.tv_item)
        TextView tvItem;

        @BindView(R.id.card_view)
        CardView cardView;

        @BindView(R.id.tv_winner_count)
        TextView tvWinner;

        @BindView(R.id.tv_earn)
        TextView tvEarn;

        @BindView(R.id.btn_free_entry)
        Button btnFreeEntry;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


}
