/*
 * Shows monthly contest standings in a RecyclerView, one row per MonthlyContest, using the same
 * row layout and view ids as the weekly leaderboard. onCreateViewHolder inflates a row, and
 * ViewHolder binds its views. onBindViewHolder fills them from the item at that position.
 */
package com.landavex.Offers_contest.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landavex.Offers_contest.Models_month_winners.MonthlyContest;
import com.landavex.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_monthly_contest extends RecyclerView.Adapter<Adapter_monthly_contest.ViewHolder> {
    private List<MonthlyContest> list;
    private Context mContext;
    private String text = "", color = "", textColor = "";
    private Drawable image;
    private int maxValue = 0;
    private List<Integer> trueAnswerList = new ArrayList<>();

    public Adapter_monthly_contest(Context mContext, List<MonthlyContest> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_offrers_contest_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Unlike the weekly adapter, the profile image string is passed to Glide as it is, with no
        // scheme added, and is shown cropped to a circle.
        Glide.with(mContext)
                .load(list.get(position).getUser().getProfileImage())
                .apply(RequestOptions.circleCropTransform())
                .into(holder.imgItem);

        holder.tvPlace.setText(String.valueOf(list.get(position).getPosition()));
        holder.tvSuma.setText(String.valueOf(list.get(position).getWinPoints()));
        holder.tvName.setText(list.get(position).getUser().getUsername());
        // Earned points are joined with the localized label by string concatenation, so a value of
        // 120 shows as 120, a space, then the label.
        holder.tvPointsEarned.setText(list.get(position).getEarnPoints() + " " + mContext.getResources().getString(R.string.points_earned));
        // Zero completions hide the label but keep its space. The else branch restores VISIBLE
        // because a holder may still be hidden from an earlier bind.
        if (list.get(position).getCompletes() == 0) {
            holder.tvCompletion.setVisibility(View.INVISIBLE);
        } else {
            holder.tvCompletion.setVisibility(View.VISIBLE);
            holder.tvCompletion.setText(String.valueOf(list.get(position).getCompletes() + " " + mContext.getResources().getString(R.string.completions)));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item)
        ImageView imgItem;
        @BindView(R.id.tv_place)
        TextView tvPlace;
        @BindView(R.id.tv_suma)
        TextView tvSuma;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_points_earned)
        TextView tvPointsEarned;
        @BindView(R.id.tv_completion)
        TextView tvCompletion;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Scales dp by densityDpi / 160; on a 320 dpi screen, 12 dp becomes 12 * 2 = 24 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }
}
