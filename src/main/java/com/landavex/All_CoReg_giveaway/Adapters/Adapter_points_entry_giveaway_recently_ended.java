package com.landavex.All_CoReg_giveaway.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landavex.All_CoReg_giveaway.Models_ended_giveaways.PointsGiveaway;
import com.landavex.All_CoReg_giveaway.Winners_list_activity;
import com.landavex.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_points_entry_giveaway_recently_ended extends RecyclerView.Adapter<Adapter_points_entry_giveaway_recently_ended.ViewHolder> {
    private Drawable image;
    private String text = "", color = "", textColor = "";
    private List<PointsGiveaway> list = new ArrayList<>();
    private Context mContext;

    public Adapter_points_entry_giveaway_recently_ended(Context mContext,
                                                        List<PointsGiveaway> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public Adapter_points_entry_giveaway_recently_ended.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_points_entry_giveaway, parent, false);

        return new Adapter_points_entry_giveaway_recently_ended.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.btnFreeEntry.setText(mContext.getResources().getString(R.string.show_result));


        // These views are shown on every bind; nothing in this adapter hides them.
        holder.tvUntil.setVisibility(View.VISIBLE);
        holder.tvYouWon.setVisibility(View.VISIBLE);

        // If getWinnerData() returns null, the call throws and the catch leaves the message empty
        // instead of failing the bind.
        try {
            holder.tvYouWon.setText(String.valueOf(list.get(position).getWinnerData().getMessage()));
        } catch (Exception e) {
            holder.tvYouWon.setText("");
        }
        // The null check guards the winner data, and Boolean.TRUE.equals treats a null isWinner
        // like false; both branches set visibility and colour, so each bind shows only the current
        // result.
        if (list.get(position).getWinnerData() != null
                && Boolean.TRUE.equals(list.get(position).getWinnerData().getIsWinner())) {
            holder.linWonPoints.setVisibility(View.VISIBLE);
            holder.tvYouWon.setTextColor(Color.parseColor("#4BB227"));
            holder.tvPointsCount.setText(String.valueOf(list.get(position).getWinnerData().getAmount()));
            holder.tvPointsName.setText(String.valueOf(list.get(position).getWinnerData().getAmountDescription()));
        } else {
            // A lost or missing result hides the points block and uses the other message colour.
            holder.linWonPoints.setVisibility(View.GONE);
            holder.tvYouWon.setTextColor(Color.parseColor("#D61112"));

        }
        String Img_url_server = list.get(position).getBackgroundImg();

        if (!Img_url_server.contains("http")) {
            Img_url_server = "http://" + Img_url_server;
        }
        Glide.with(mContext)
                .load(Img_url_server)
                .into(holder.imgItem);
        // The count and the winners text are joined directly, so any spacing comes from the
        // resource.
        holder.tvWinner.setText(list.get(position).getWinnersCount()
                + mContext.getResources().getString(R.string.winners));
        holder.tvItem.setText(list.get(position).getSubtitle());

        holder.btnFreeEntry.setText(mContext.getResources().getString(R.string.show_result));

        // The winners screen receives the giveaway id under "key" and "points" under "method"; the
        // id is read at tap time from the position captured at bind.
        holder.btnFreeEntry.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, Winners_list_activity.class);
            intent.putExtra("key", list.get(position).getId());
            intent.putExtra("method", "points");
            mContext.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns dp × densityDpi / 160; at 240 dpi, 4 dp is 6 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * View type equals position, so holders are only reused for the same row.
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

        @BindView(R.id.tv_points_count)
        TextView tvPointsCount;

        @BindView(R.id.tv_points_name)
        TextView tvPointsName;

        @BindView(R.id.tv_you_won)
        TextView tvYouWon;

        @BindView(R.id.lin_won_points)
        LinearLayout linWonPoints;

        @BindView(R.id.btn_free_entry)
        Button btnFreeEntry;

        @BindView(R.id.tv_until)
        TextView tvUntil;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


}
