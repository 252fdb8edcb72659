/*
 * Turns a list of strings into grid cells. Each bind sets the cell's tv_name to the string at its
 * position and makes a tap on card_view call the fragment's ShowOneCard with that position.
 */
package com.landavex.Withdraw_points;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landavex.R;

import java.util.List;

/**
 * Grid of the "more gift cards" page, one card placeholder per entry. Tapping a card shows it on
 * its own (Gift_card_all_fragment.ShowOneCard).
 */
public class Adapter_all_gift_card extends RecyclerView.Adapter<Adapter_all_gift_card.ViewHolder> {

    private final List<String> list;
    private final Context mContext;
    private final Gift_card_all_fragment fragment;

    /**
     * Holds no view references, so each bind looks tv_name and card_view up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }

    public Adapter_all_gift_card(Context context, List<String> data, Gift_card_all_fragment fragment) {
        list = data;
        mContext = context;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_gift_card, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(list.get(position));
        // The lambda keeps the position from bind time, so after the list changes the cells must
        // be rebound for taps to pass the current index.
        holder.itemView.findViewById(R.id.card_view).setOnClickListener(v -> fragment.ShowOneCard(position));
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, read at each call.
        return list.size();
    }
}
