/*
 * RecyclerView adapter listing PendingReward rows with a description, a creation time and a points
 * amount followed by the points_lowercase string resource. An amount whose text form contains a
 * minus sign is shown in red. Non-negative amounts get the same text form with no plus prefix. It
 * inflates the same row layout as the credited adapter.
 */
package com.landavex.Points_history;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.Points_history.Pending_model.PendingReward;
import com.landavex.R;

import java.util.List;

public class Adapter_pending_activity extends RecyclerView.Adapter<Adapter_pending_activity.ViewHolder> {
    private List<PendingReward> list;

    private Context mContext;
    private Drawable image;
    private String text = "", color = "",textColor = "";



    /**
     * The list is kept by reference, not copied, and is read on each bind and count.
     */
    public Adapter_pending_activity(Context mContext, List<PendingReward> list) {
        this.list = list;
        this.mContext = mContext;
    }


    @Override
    public Adapter_pending_activity.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adapter_points_balance, parent, false);
        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,  int position) {
        holder.tvNameOffer.setText(list.get(position).getDescription());
        holder.tvCreateAt.setText(list.get(position).getCreatedAt());
        // For example, -10 becomes "-10" and shows red. 10 is printed as "10" followed by the
        // suffix.
        if(String.valueOf(list.get(position).getPointsAmount()).contains("-")){
            holder.tvBalance.setText(list.get(position).getPointsAmount()+ mContext.getResources().getString(R.string.points_lowercase));
            holder.tvBalance.setTextColor(Color.parseColor("#E72727"));
        }else {
            holder.tvBalance.setText(list.get(position).getPointsAmount()+ mContext.getResources().getString(R.string.points_lowercase));
        }

    }



    @Override
    public int getItemCount() {
        return list.size();
    }


    // Convert DP value to pixels
    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_balance)
        TextView tvBalance;
        @BindView(R.id.tv_create_at)
        TextView tvCreateAt;
        @BindView(R.id.tv_name_offer)
        TextView tvNameOffer;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView. They are null before this call.
            ButterKnife.bind(this, itemView);

        }

    }


}
