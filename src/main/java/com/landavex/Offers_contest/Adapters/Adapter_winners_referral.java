/*
 * Shows referral contest winners in a RecyclerView, one row per WeeklyContestReferral. Each row
 * shows a circular profile picture loaded by Glide, the place, the win points, the username, the
 * points earned and, when non-zero, a completions count. The labels after the numbers come from
 * string resources, so they follow the app's locale. Every row uses one layout, and
 * getItemViewType returns the position.
 */
package com.landavex.Offers_contest.Adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landavex.Offers_contest.Models_month_winners_referral.WeeklyContestReferral;
import com.landavex.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_winners_referral extends RecyclerView.Adapter<Adapter_winners_referral.ViewHolder> {
    private List<WeeklyContestReferral> list = new ArrayList<>();
    private Context mContext;

    public Adapter_winners_referral(Context mContext, List<WeeklyContestReferral> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_offrers_contest_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Glide loads the profile image asynchronously and crops it to a circle. Loading into the
        // holder's ImageView replaces any request still pending for that view. getUser() must be
        // non-null for every entry.
        Glide.with(mContext).load(list.get(position).getUser().getProfileImage())
                .apply(RequestOptions.circleCropTransform())
                .into(holder.imgItem);

        // Position and win points go through String.valueOf, so setText receives text rather than
        // a number.
        holder.tvPlace.setText(String.valueOf(list.get(position).getPosition()));
        holder.tvSuma.setText(String.valueOf(list.get(position).getWinPoints()));
        holder.tvName.setText(list.get(position).getUser().getUsername());
        // An earn value of 120 gives "120 " followed by the points_earned string.
        holder.tvPointsEarned.setText(list.get(position).getEarnPoints() + " " + mContext.getResources().getString(R.string.points_earned));

        // INVISIBLE keeps the completion view's space, so rows line up whether or not they have
        // completions. For example, 3 completes gives "3 " followed by the completions string.
        if (list.get(position).getCompletes() == 0) {
            holder.tvCompletion.setVisibility(View.INVISIBLE);
        }else {
            holder.tvCompletion.setVisibility(View.VISIBLE);
            holder.tvCompletion.setText( String.valueOf(list.get(position).getCompletes() + " " + mContext.getResources().getString(R.string.completions)));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * dp * densityDpi / 160; for example, 12 dp at 480 dpi is 36 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
