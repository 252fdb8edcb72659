/*
 * Lists weekly contest entries in a RecyclerView, one row per ContestsDatum. Each row shows the
 * username, amount and quantity, plus a progress bar measuring the amount against one shared
 * maximum taken from the MaximumPoints passed in. A money-bag icon appears only when the entry's
 * possible win is not "0". Tapping the icon reveals the hidden container for four seconds.
 * getItemViewType returns the position, so each row has its own view type.
 */
package com.landavex.Offers_contest.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.Offers_contest.Models_offers_contest_weekly.ContestsDatum;
import com.landavex.Offers_contest.Models_offers_contest_weekly.MaximumPoints;
import com.landavex.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_weekly_contest_list extends RecyclerView.Adapter<Adapter_weekly_contest_list.ViewHolder> {
    private List<ContestsDatum> list = new ArrayList<>();
    private MaximumPoints maximumPoints;
    private Context mContext;
    private Drawable image;
    private String text = "";
    private String color = "";
    private String textColor = "";
    private String suma = "";
    private String name = "";
    private String pointsEarned = "";
    private String completion = "";
    private String place = "";

    /**
     * list and maximumPoints are stored by reference. maximumPoints must be non-null, with an
     * amount that parses as an integer once ".00" is removed, because every bind reads it.
     */
    public Adapter_weekly_contest_list(Context mContext, List<ContestsDatum> list, MaximumPoints maximumPoints) {
        this.list = list;
        this.mContext = mContext;
        this.maximumPoints = maximumPoints;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 0 || viewType == 1 || viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_adapter_offrers_contest_list, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_adapter_offrers_contest_list, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tvUserName.setText(list.get(position).getUsername());
        holder.tvCountPoints.setText(list.get(position).getAmount());
        holder.tvCountOffers.setText(String.valueOf(list.get(position).getQuantity()));

        // Only the exact text "0" hides the bag; "0.00" or "250" show it. A value of "250" fills
        // the hidden label as "250 Points". When the bag is hidden, tvPointsHide keeps whatever
        // text it had before.
        if(list.get(position).getPossibleWin().equalsIgnoreCase("0")){
            holder.imgMoneyBag.setVisibility(View.GONE);
        }else {
            holder.imgMoneyBag.setVisibility(View.VISIBLE);
            holder.tvPointsHide.setText(list.get(position).getPossibleWin() + " Points");
        }

        // Only the literal suffix ".00" is removed before parseInt, so "1500.00" gives a max of
        // 1500. Any other fraction, or a comma, makes parseInt throw NumberFormatException.
        holder.progressBar.setMax(Integer.parseInt(maximumPoints.getAmount().replace(".00", "")));
        int i = 0;
        // Thousands commas are stripped, so "1,250" becomes 1250. After that the amount must be a
        // number; any fraction is dropped, so "1,250.00" also becomes 1250.
        String point = list.get(position).getAmount().replace(",", "");
        i = (int) Double.parseDouble(point);
        // ProgressBar clamps progress to its range, so an amount above the maximum shows a full
        // bar.
        holder.progressBar.setProgress(i);

        // Show the hidden prize container for four seconds
        holder.imgMoneyBag.setOnClickListener(view -> {
            holder.linHideContainer.setVisibility(View.VISIBLE);
            // Only onFinish does work; the one-second ticks are ignored. Each tap starts its own
            // timer, and the captured holder decides which row's container is hidden after four
            // seconds.
            CountDownTimer countDownTimer = (new CountDownTimer(4000, 1000) {
                public void onTick(long p1) {
                }

                public void onFinish() {
                    holder.linHideContainer.setVisibility(View.GONE);
                }
            }).start();
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * The same dp-to-pixel conversion as in the other adapters, dp * densityDpi / 160. For
     * example, 8 dp at 320 dpi is 16 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hide_container)
        FrameLayout linHideContainer;
        @BindView(R.id.img_money_bag)
        ImageView imgMoneyBag;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_place)
        TextView tvPlace;
        @BindView(R.id.tv_count_offers)
        TextView tvCountOffers;
        @BindView(R.id.tv_count_points)
        TextView tvCountPoints;
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.progressBar2)
        ProgressBar progressBar;
        @BindView(R.id.tv_place_hide)
        TextView tvPlaceHide;
        @BindView(R.id.tv_points_hide)
        TextView tvPointsHide;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
