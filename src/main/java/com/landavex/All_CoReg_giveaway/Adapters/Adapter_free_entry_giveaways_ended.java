/*
 * Shows ended free-entry giveaways and opens their winners list. It reuses the row layout of the
 * active list but fills the you-won line instead of the end date and labels the button for showing
 * results. Each tap starts Winners_list_activity with that row's giveaway id.
 */
package com.landavex.All_CoReg_giveaway.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landavex.All_CoReg_giveaway.Models_ended_giveaways.CoregGiveaway;
import com.landavex.All_CoReg_giveaway.Winners_list_activity;
import com.landavex.R;

import java.util.List;

/**
 * Adapter for ended free-entry giveaways. Each row shows the giveaway and the user's result, and
 * its button opens the winners list.
 */
public class Adapter_free_entry_giveaways_ended extends RecyclerView.Adapter<Adapter_free_entry_giveaways_ended.ViewHolder> {
    private List<CoregGiveaway> list;
    private Context mContext;

    /**
     * mContext should be an Activity, since the intent is started without FLAG_ACTIVITY_NEW_TASK.
     */
    public Adapter_free_entry_giveaways_ended(Context mContext, List<CoregGiveaway> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_points_entry_giveaway, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String Img_url_server = list.get(position).getBackgroundImg();
        if (!Img_url_server.contains("http")) {
            Img_url_server = "http://" + Img_url_server;
        }
        Glide.with(mContext).load(Img_url_server).into(holder.imgItem);
        // The count is joined straight to the winners string, with no separator added here.
        holder.tvWinner.setText(list.get(position).getWinnersCount()
                + mContext.getResources().getString(R.string.winners));
        holder.tvItem.setText(list.get(position).getSubtitle());
        // Both branches set text and visibility because holders are recycled: without the else, a
        // row reused from a winner would still show the earlier message.
        if (list.get(position).getWinnerData() != null) {
            holder.tvYouWon.setVisibility(View.VISIBLE);
            holder.tvYouWon.setText(list.get(position).getWinnerData().getMessage());
        } else {
            holder.tvYouWon.setText("");
            holder.tvYouWon.setVisibility(View.GONE);
        }
        holder.btnFreeEntry.setText(mContext.getResources().getString(R.string.show_result));

        // Winners_list_activity reads the id under "key" and the list kind under "method".
        holder.btnFreeEntry.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, Winners_list_activity.class);
            intent.putExtra("key", list.get(position).getId());
            intent.putExtra("method", "free");
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views found once per inflated row, so binding does no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgItem;
        TextView tvItem;
        TextView tvWinner;
        TextView tvYouWon;
        Button btnFreeEntry;

        public ViewHolder(View v) {
            super(v);
            imgItem = v.findViewById(R.id.img_item);
            tvItem = v.findViewById(R.id.tv_item);
            tvWinner = v.findViewById(R.id.tv_winner_count);
            tvYouWon = v.findViewById(R.id.tv_you_won);
            btnFreeEntry = v.findViewById(R.id.btn_free_entry);
        }
    }
}
