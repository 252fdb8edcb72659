/*
 * Feeds a list of PrizeBreakdown tiers to a RecyclerView, one row per tier. RecyclerView calls
 * onCreateViewHolder to inflate a row and cache its two TextViews, then calls onBindViewHolder for
 * each position to copy that tier's places line and value into them. getItemCount sets how many
 * positions exist.
 */
package com.landavex.All_CoReg_giveaway.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landavex.All_CoReg_giveaway.Models_free_giveaway.PrizeBreakdown;
import com.landavex.R;

import java.util.List;

/**
 * One row per prize tier: the places ("1st - 3rd") and the prize they win.
 */
public class Adapter_break_prize extends RecyclerView.Adapter<Adapter_break_prize.ViewHolder> {
    private List<PrizeBreakdown> list;
    private Context mContext;

    public Adapter_break_prize(Context mContext, List<PrizeBreakdown> list) {
        // The list is stored as passed, not copied, so the caller's later edits show once the
        // adapter is notified.
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adapter_break_prize, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvPlaces.setText(list.get(position).getPrizeStartsEndsLine());
        holder.tvPrize.setText(list.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPlaces;
        TextView tvPrize;

        public ViewHolder(View v) {
            super(v);
            tvPlaces = v.findViewById(R.id.tv_places);
            tvPrize = v.findViewById(R.id.tv_prize);
        }
    }
}
