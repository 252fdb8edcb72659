/*
 * Shows a contest prize ranking in a RecyclerView, one row per ContestsDatum, in list order. Rows
 * at index 0 to 2 get a position image, a tinted background and a coloured win figure in place of
 * a rank number. Every later row shows its 1-based rank as text on white. The key given at
 * construction decides whether the value label reads completions or points. Because
 * getItemViewType returns the position, each row has its own view type, so a recycled holder
 * returns only to the position it was built for.
 */
package com.landavex.Offers_contest.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.Offers_contest.Models_offers_contest_weekly.ContestsDatum;
import com.landavex.Offers_contest.Models_offers_contest_weekly.MaximumPoints;
import com.landavex.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_prize_list extends RecyclerView.Adapter<Adapter_prize_list.ViewHolder> {
    private List<ContestsDatum> list = new ArrayList<>();
    private Context mContext;
    private MaximumPoints maximumPoints;
    private String key;


    /**
     * The list is stored by reference, so later changes to it show only after the adapter is
     * notified. key must be non-null because every bind calls equalsIgnoreCase on it.
     */
    public Adapter_prize_list(Context mContext, List<ContestsDatum> list,String key) {
        this.list = list;
        this.mContext = mContext;
        this.key = key;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Both branches inflate the same layout. The view type, which equals the position, only
        // keeps holders apart, and all styling happens at bind time.
        if (viewType == 0 || viewType == 1 || viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_prize_list, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_prize_list, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Case is ignored, so "Surveys" also gets the completions label; every other key gets
        // points.
        if(key.equalsIgnoreCase("surveys")){
            holder.tvValue.setText(" completions");
        }else{
            holder.tvValue.setText(" points");
        }
        // Positions are 0-based, so index 0 is first place. The three image branches hide the rank
        // text and show the position image instead.
        if(position == 0) {
            holder.tvPosition.setVisibility(View.GONE);
            holder.imgPosition.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_first_position_coin));
            holder.linItem.setBackgroundColor(Color.parseColor("#F6F1C8"));
            holder.tvWinPoints.setTextColor(Color.parseColor("#D73B01"));
        } else if (position == 1) {
            holder.tvPosition.setVisibility(View.GONE);
            holder.imgPosition.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_second_position_coin));
            holder.linItem.setBackgroundColor(Color.parseColor("#E8E9E7"));
            holder.tvWinPoints.setTextColor(Color.parseColor("#1A64BF"));
        } else if (position == 2) {
            holder.tvPosition.setVisibility(View.GONE);
            holder.imgPosition.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_three_position_coin));
            holder.linItem.setBackgroundColor(Color.parseColor("#EFD8C6"));
            holder.tvWinPoints.setTextColor(Color.parseColor("#566D01"));
        } else {
            // From index 3 on, the rank is the position plus one, so index 3 shows "4".
            // setTextSize with one argument uses scaled pixels, so the win figure is 14 sp, and
            // the username switches to the regular font.
            holder.tvPosition.setVisibility(View.VISIBLE);
            holder.imgPosition.setVisibility(View.GONE);
            holder.linItem.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.tvWinPoints.setTextColor(Color.parseColor("#4BB227"));
            holder.tvPosition.setText(String.valueOf(position + 1));
            holder.tvWinPoints.setTextSize(14);
            holder.tvUserLogin.setTypeface(ResourcesCompat.getFont(mContext, R.font.roboto_regular));
        }

        // These three values are filled for every row whichever branch ran, so the top rows and
        // the others differ only in styling.
        holder.tvUserLogin.setText(list.get(position).getUsername());
        holder.tvPointsBalance.setText(list.get(position).getAmount());
        holder.tvWinPoints.setText(list.get(position).getPossibleWin());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Scales dp by densityDpi over DENSITY_DEFAULT (160). On a 480 dpi screen, 10 dp gives 10 * 3
     * = 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lin_item)
        LinearLayout linItem;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.img_position)
        ImageView imgPosition;
        @BindView(R.id.tv_user_login)
        TextView tvUserLogin;
        @BindView(R.id.tv_points_balance)
        TextView tvPointsBalance;
        @BindView(R.id.tv_win_points)
        TextView tvWinPoints;
        @BindView(R.id.tv_value)
        TextView tvValue;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
