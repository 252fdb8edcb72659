/*
 * Feeds PrizeBreakdown tiers to a RecyclerView as cards showing the prize value, prize type and
 * places line. It takes the same list type as Adapter_break_prize but inflates its own card layout
 * and adds the prize type. onCreateViewHolder caches the three TextViews, and onBindViewHolder
 * copies one tier into them by position.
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
 * The prizes of a free-entry giveaway as grid cards: the prize, its type and the places it goes to.
 */
public class Adapter_list_prize extends RecyclerView.Adapter<Adapter_list_prize.ViewHolder> {
    private List<PrizeBreakdown> list;
    private Context mContext;

    public Adapter_list_prize(Context mContext, List<PrizeBreakdown> list) {
        // The list is kept by reference and must be non-null, because getItemCount and binding
        // read it directly.
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adapter_list_prize, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Each text is set on every bind, so a recycled card never keeps a previous tier's values.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvPrize.setText(list.get(position).getValue());
        holder.tvPrizeName.setText(list.get(position).getPrizeType());
        holder.tvPlaces.setText(list.get(position).getPrizeStartsEndsLine());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPrize;
        TextView tvPrizeName;
        TextView tvPlaces;

        public ViewHolder(View v) {
            super(v);
            tvPrize = v.findViewById(R.id.tv_prize);
            tvPrizeName = v.findViewById(R.id.tv_prize_name);
            tvPlaces = v.findViewById(R.id.tv_places);
        }
    }
}
