/*
 * RecyclerView adapter listing CompletedReward rows with a description, a creation time and a
 * points amount followed by the pts string resource. An amount whose text form contains a minus
 * sign is shown in red. Any other amount gets a "+ " prefix and the TextView's original colours.
 * ViewHolder records those colours when it is created, so a recycled row can switch back from red.
 */
package com.landavex.Points_history;

import android.content.Context;
import android.content.res.ColorStateList;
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

import com.landavex.Points_history.Complete_reward_model.CompletedReward;
import com.landavex.R;

import java.util.List;

public class Adapter_credited_activity extends RecyclerView.Adapter<Adapter_credited_activity.ViewHolder> {
    private List<CompletedReward> list;

    private Context mContext;
    private Drawable image;
    private String text = "", color = "",textColor = "";



    /**
     * The list is kept by reference, not copied, so later changes to it show on the next bind.
     */
    public Adapter_credited_activity(Context mContext, List<CompletedReward> list) {
        this.list = list;
        this.mContext = mContext;
    }


    @Override
    public Adapter_credited_activity.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
        // String.valueOf accepts any amount type. For example, -25 becomes "-25" and shows red,
        // while 25 shows as "+ 25" followed by the pts text.
        if(String.valueOf(list.get(position).getPointsAmount()).contains("-")){
            holder.tvBalance.setText(list.get(position).getPointsAmount()+ mContext.getResources().getString(R.string.pts)+"");
            holder.tvBalance.setTextColor(Color.parseColor("#E72727"));
        }else {
            holder.tvBalance.setText("+ "+ list.get(position).getPointsAmount()+ mContext.getResources().getString(R.string.pts)+"");
            // Restoring the saved colours is needed because a holder reused after a negative row
            // would otherwise stay red.
            holder.tvBalance.setTextColor(holder.defaultBalanceColors);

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
        /**
         * Captured in the constructor right after binding, before any bind can set red, so it
         * holds the colours from the layout.
         */
        ColorStateList defaultBalanceColors;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultBalanceColors = tvBalance.getTextColors();

        }

    }


}
