/*
 * Binds each ContestsDatum to one fixed row layout, copying username, quantity and position
 * straight into text views with no styling by rank. ButterKnife fills the holder fields when each
 * ViewHolder is built, before any bind runs. getItemViewType returns the position, so every row is
 * its own view type even though one layout serves all of them.
 */
package com.landavex.Offers_contest.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.Offers_contest.Models_offers_contest_weekly.ContestsDatum;
import com.landavex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for leaderboard rows showing username, completion count and place.
 */
public class Adapter_where_you_rank extends RecyclerView.Adapter<Adapter_where_you_rank.ViewHolder> {
    private List<ContestsDatum> list = new ArrayList<>();
    private Context mContext;
    private Drawable image;
    private String text = "";
    private String color = "";
    private String textColor = "";

    /**
     * The caller's list is stored by reference, so changes to it appear only after the adapter is
     * notified.
     */
    public Adapter_where_you_rank(Context mContext, List<ContestsDatum> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        // One layout serves every row, so viewType is not consulted here.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_where_you_rank, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each value is read by index from the stored list, so position must stay below
        // getItemCount, which is the list size.
        holder.tvUserName.setText(list.get(position).getUsername());
        holder.tvCompletion.setText(list.get(position).getQuantity());
        holder.tvPlace.setText(list.get(position).getPosition());


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Converts dp to px as dp * densityDpi / 160. At 240 dpi, 4 dp becomes 6 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_place)
        TextView tvPlace;
        @BindView(R.id.tv_completion)
        TextView tvCompletion;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
