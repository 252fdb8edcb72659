/*
 * Binds a list of referrals to RecyclerView rows. onCreateViewHolder inflates the row layout, and
 * the ViewHolder binds its four views with ButterKnife. onBindViewHolder then fills them from the
 * referral at that position. The adapter reads the list it was given directly, so changes to that
 * list show after a notify call.
 */
package com.landavex.Referals;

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
import com.landavex.R;
import com.landavex.Referals.Models_referral_get_users.Referral;

import java.util.ArrayList;
import java.util.List;

public class Adapter_referrals_your_stats extends RecyclerView.Adapter<Adapter_referrals_your_stats.ViewHolder> {

    private Context mContext;
    private List<Referral> list = new ArrayList<>();
    private Drawable image;
    private String text = "", color = "", textColor = "";

    /**
     * Keeps the caller's list reference rather than a copy; a null list makes getItemCount throw.
     */
    public Adapter_referrals_your_stats(Context mContext, List<Referral> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public Adapter_referrals_your_stats.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_referrals_your_stats, parent, false);

        return new Adapter_referrals_your_stats.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(Adapter_referrals_your_stats.ViewHolder holder, int position) {

        Glide.with(mContext)
                .load(list.get(position).getProfileImage())
                .apply(RequestOptions.circleCropTransform())
                .into(holder.imgAvatar);

        holder.tvName.setText(list.get(position).getUsername());
        holder.tvDate.setText(list.get(position).getCreatedAt());
        // Earnings and the points resource are joined with no separator, so for example 25 shows
        // as "25" followed directly by the resource text.
        holder.tvPoints.setText(list.get(position).getYourEarnings() + mContext.getResources().getString(R.string.points_lowercase));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Scales by density over the 160 dpi baseline: 10 dp at 480 dpi gives 10 × 3 = 30 px.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means a holder is only reused for the same
        // position.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_date)
        TextView tvDate;

        @BindView(R.id.tv_points)
        TextView tvPoints;

        @BindView(R.id.img_avatar)
        ImageView imgAvatar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
