/*
 * Shows a list of Event rows in a RecyclerView, each row giving the event name and its currency
 * count. onCreateViewHolder inflates the row layout and the ViewHolder constructor binds its two
 * text views. onBindViewHolder then fills those views from the Event at that position.
 */
package com.landavex.Step3.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.R;
import com.landavex.Step3.AllOffersNewEarnPageModel.Event;

import java.util.ArrayList;
import java.util.List;

public class Adapter_tasks_offer_requirments extends RecyclerView.Adapter<Adapter_tasks_offer_requirments.ViewHolder> {
    private List<Event> list = new ArrayList<>();
    private Context mContext;

    public Adapter_tasks_offer_requirments(Context mContext, List<Event> newList) {
        // The caller's list object is kept, not copied, so later changes to it show up only after
        // the caller calls one of the adapter's notify methods.
        this.list = newList;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_tasks_offer_requirments, parent, false);
        return new Adapter_tasks_offer_requirments.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getEventName());
        // getCurrencyCount returns a String, so setText shows it as text rather than reading it as
        // a resource id.
        holder.tvValue.setText(list.get(position).getCurrencyCount());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so RecyclerView only recycles a holder back
        // into the same position.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_value)
        TextView tvValue;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
