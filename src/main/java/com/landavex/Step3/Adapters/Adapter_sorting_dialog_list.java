/*
 * Shows sorting options as a single-choice list in a RecyclerView. The chosen row gets a green
 * tick and background, and every other row is grey. lastPosition holds the chosen row. A tap on a
 * different row reports the option string through onItemClick, moves lastPosition and calls
 * notifyDataSetChanged, so every row rebinds and repaints against the new choice.
 */
package com.landavex.Step3.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.R;
import com.landavex.Support.OnItemClick;

import java.util.ArrayList;
import java.util.List;

public class Adapter_sorting_dialog_list extends RecyclerView.Adapter<Adapter_sorting_dialog_list.ViewHolder> {
    private List<String> list = new ArrayList<>();
    private Context mContext;
    /**
     * Starts at 0, so the first option shows as selected before any tap.
     */
    private int lastPosition = 0;
    private OnItemClick onItemClick;

//*******************   Constructor   ********************
    public Adapter_sorting_dialog_list(Context mContext, List<String> list, OnItemClick onItemClick) {
        this.list = list;
        this.mContext = mContext;
        this.onItemClick=onItemClick;
    }

//*************   ViewHolder  ***********************
    public static class ViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.img_tick)
        ImageView imgTick;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.lin_item)
        LinearLayout linItem;

//---------------   Constructor   ---------------------
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
}

    @Override
    public Adapter_sorting_dialog_list.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adapter_sorting_dialog_list, parent, false);
        Adapter_sorting_dialog_list.ViewHolder vh = new Adapter_sorting_dialog_list.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tvName.setText(list.get(holder.getAdapterPosition()));
        holder.linItem.setOnClickListener(v -> {
            // A tap on the row that is already selected does nothing, so the callback fires only
            // when the choice changes.
            if(position != lastPosition){
                // These calls color the tapped row at once. The rebind that notifyDataSetChanged
                // triggers sets the same state and greys out the previous row.
                holder.imgTick.setImageResource(R.drawable.green_circle_tick);
                holder.linItem.setBackgroundResource(R.drawable.back_item_sorting_list_green);
                onItemClick.onItemClick(list.get(position));
                lastPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });

        // Runs on every bind, so a recycled holder always gets the state that matches
        // lastPosition.
        if(lastPosition == holder.getAdapterPosition()){
            holder.imgTick.setImageResource(R.drawable.green_circle_tick);
            holder.linItem.setBackgroundResource(R.drawable.back_item_sorting_list_green);
        }else{
            holder.imgTick.setImageResource(R.drawable.grey_round);
            holder.linItem.setBackgroundResource(R.drawable.back_item_sorting_list_grey);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * One view type per position, so a holder is reused only for its own row.
     */
    @Override
    public int getItemViewType(int position){
        return position;
    }

}
