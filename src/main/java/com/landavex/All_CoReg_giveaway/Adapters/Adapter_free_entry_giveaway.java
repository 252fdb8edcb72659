/*
 * Shows active free-entry giveaways in a RecyclerView and opens the entry screen for the one
 * tapped. Rows are inflated once per ViewHolder and rebound per position from list. Each bind
 * loads the image with Glide and fills the winners, subtitle and end date. It also sets a click
 * listener that replaces the current fragment inside the hosting activity.
 */
package com.landavex.All_CoReg_giveaway.Adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landavex.All_CoReg_giveaway.Free_entry_giveaway_fragment_new_version;
import com.landavex.All_CoReg_giveaway.Models_All_CoReg.CoregGiveaway;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Support_class;

import java.util.List;

/**
 * Adapter for active free-entry giveaways. Each row shows an image, the winner count and the end
 * date, and its button opens that giveaway's entry screen.
 */
public class Adapter_free_entry_giveaway extends RecyclerView.Adapter<Adapter_free_entry_giveaway.ViewHolder> {
    private List<CoregGiveaway> list;
    private Context mContext;

    /**
     * The context must be a Container_after_login_acivity, because the click handler casts it to
     * that type to swap fragments; any other context fails with ClassCastException on tap.
     */
    public Adapter_free_entry_giveaway(Context mContext, List<CoregGiveaway> list) {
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
        // The count and the winners string are joined with nothing between them, so any spacing
        // comes only from the resource text.
        holder.tvWinner.setText(list.get(position).getWinnersCount()
                + mContext.getResources().getString(R.string.winners));
        holder.tvItem.setText(list.get(position).getSubtitle());
        // Visibility is set on every bind instead of relying on the layout's initial value.
        holder.tvUntil.setVisibility(View.VISIBLE);
        holder.tvUntil.setText(mContext.getResources().getString(R.string.until) + " "
                + Support_class.FormatDate(list.get(position).getEndDatetime()));
        holder.btnFreeEntry.setText(mContext.getResources().getString(R.string.free_entry));

        // The entry screen reads the giveaway id as a String under "key".
        holder.btnFreeEntry.setOnClickListener(view -> {
            // A new fragment is built per tap; its arguments Bundle lets it read the id again if
            // it is recreated.
            Free_entry_giveaway_fragment_new_version fragment = new Free_entry_giveaway_fragment_new_version();
            Bundle bundle = new Bundle();
            bundle.putString("key", String.valueOf(list.get(position).getId()));
            fragment.setArguments(bundle);
            ((Container_after_login_acivity) mContext).replaceFragment(fragment);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgItem;
        TextView tvItem;
        TextView tvWinner;
        TextView tvUntil;
        Button btnFreeEntry;

        public ViewHolder(View v) {
            super(v);
            imgItem = v.findViewById(R.id.img_item);
            tvItem = v.findViewById(R.id.tv_item);
            tvWinner = v.findViewById(R.id.tv_winner_count);
            tvUntil = v.findViewById(R.id.tv_until);
            btnFreeEntry = v.findViewById(R.id.btn_free_entry);
        }
    }
}
