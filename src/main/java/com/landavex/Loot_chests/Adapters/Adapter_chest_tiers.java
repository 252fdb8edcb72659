/*
 * RecyclerView adapter that draws a chain of reward tiers, one row per tier. Each row loads the
 * tier image and covers it with blur overlays unless that tier is obtained. It labels the row with
 * the previous tier's name, the current tier's name, or both, and shows a left or right arrow
 * chosen by row parity, so rows alternate sides. Obtained tiers get a round tick badge coloured
 * from the tier's data. The flag fields are rewritten on every bind, so they only hold values for
 * the row bound most recently.
 */
package com.landavex.Loot_chests.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landavex.Loot_chests.Models.Claim_reward.RewardTier;
import com.landavex.R;
import com.landavex.Support_class;

import java.util.ArrayList;
import java.util.List;

public class Adapter_chest_tiers extends RecyclerView.Adapter<Adapter_chest_tiers.ViewHolder>  {
    /**
     * Holds the caller's list itself rather than a copy, so changes the caller makes show up on
     * the next bind.
     */
    private List<RewardTier> list =new ArrayList<>();
    private Context mContext;
    private int currentLevel;
    /**
     * These are scratch values for onBindViewHolder, overwritten on every call. They carry no
     * state from one row to the next.
     */
    private boolean isCurrentLevelObtained=false,isCurrentLevelObtainedPreviousItem=false;


    public Adapter_chest_tiers(Context context, List<RewardTier> list,int currentLevel) {
        this.list = list;
        this.currentLevel = currentLevel;
        this.mContext = context;
    }
    /**
     * Every position is its own view type, so the pool hands a recycled holder back only to the
     * same position. This matters because some branches below leave earlier visibility settings
     * untouched.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent so its layout params apply, but not attached, because
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_chest_tiers,parent, false);
        return new ViewHolder(itemView);

    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String imageLink = list.get(position).getImageLink();
        Glide.with(mContext).load(imageLink).into(holder.imgPearl);
        // The first tier has no predecessor, so both arrows and both name labels are hidden and
        // only the image and its state remain.
        if (position == 0) {
            holder.imgArrowLeft.setVisibility(View.GONE);
            holder.imgArrowRight.setVisibility(View.GONE);
            holder.tvItem.setVisibility(View.GONE);
            holder.tvItemBottom.setVisibility(View.GONE);
            isCurrentLevelObtained = list.get(position).getIsLevelObtained();

            if (isCurrentLevelObtained) {
                holder.frBlurPearl.setVisibility(View.GONE);
                holder.frBlurBottomItem.setVisibility(View.GONE);
                holder.frBlurTopItem.setVisibility(View.GONE);
                holder.frTick.setVisibility(View.VISIBLE);
                // The tier's colour mark is converted to a hex string. Color.parseColor throws
                // IllegalArgumentException if that string cannot be parsed.
                String color = Support_class.rgbaToHexa(list.get(position).getColorMark());
                GradientDrawable shape= new GradientDrawable();

                // The badge is a 4dp white ring. The very large corner radius makes it draw round.
                shape.setStroke((int) Support_class.convertDpToPixel(4,mContext), Color.parseColor("#FFFFFF"));
                shape.setCornerRadius(550);
                shape.setColor(Color.parseColor(color));
                holder.frTick.setBackground(shape);
                holder.imgTick.setColorFilter(Color.parseColor(color));
            } else {
                holder.frBlurPearl.setVisibility(View.VISIBLE);
                holder.frTick.setVisibility(View.GONE);
            }
        } else {
            // Row parity picks the arrow side. Position 3 gives i = 1 and a left arrow, and
            // position 4 gives i = 0 and a right arrow.
            int i=position % 2;
            // The top label shows the previous tier's name (see below), so its blur follows
            // whether that previous tier was obtained.
            isCurrentLevelObtainedPreviousItem=list.get(position-1).getIsLevelObtained();
            if(isCurrentLevelObtainedPreviousItem)
            {
                holder.frBlurTopItem.setVisibility(View.GONE);
            }
            else
            {   holder.frBlurTopItem.setVisibility(View.VISIBLE);}
            isCurrentLevelObtained=list.get(position).getIsLevelObtained();
            if(isCurrentLevelObtained)
            {
                holder.frBlurPearl.setVisibility(View.GONE);
                holder.frBlurBottomItem.setVisibility(View.GONE);
            }
            else
            {   holder.frBlurPearl.setVisibility(View.VISIBLE);
                holder.frBlurBottomItem.setVisibility(View.VISIBLE);
            }
            // The top label names the previous tier and the bottom label names this tier.
            holder.tvItem.setText(list.get(position-1).getName());
            holder.tvItemBottom.setText(list.get(position).getName());
            Log.i("adapter_position",String.valueOf(i));
            // On middle rows the bottom label and its blur are always hidden. Only odd rows force
            // the top label visible; even rows leave its visibility as it was.
            if(position!=list.size()-1) {
                if (i != 0) {
                    holder.imgArrowLeft.setVisibility(View.VISIBLE);
                    holder.imgArrowRight.setVisibility(View.GONE);
                    holder.tvItem.setVisibility(View.VISIBLE);
                    holder.tvItemBottom.setVisibility(View.GONE);
                    holder.frBlurBottomItem.setVisibility(View.GONE);
                } else {
                    holder.imgArrowLeft.setVisibility(View.GONE);
                    holder.imgArrowRight.setVisibility(View.VISIBLE);
                    holder.tvItemBottom.setVisibility(View.GONE);
                    holder.frBlurBottomItem.setVisibility(View.GONE);
                }
            }
            else
            {
                // The last row's arrow is the reverse of the previous row's side, taken from its
                // parity, so it does not depend on bind order. With only two tiers the previous
                // row is row 0, and the arrow points left.
                if(i==0)
                {
                    // The last row shows both labels. With 4 tiers the last position is 3, so i =
                    // 1 and the arrow is on the left.
                    holder.imgArrowLeft.setVisibility(View.GONE);
                    holder.imgArrowRight.setVisibility(View.VISIBLE);
                    holder.tvItem.setVisibility(View.VISIBLE);
                    holder.tvItemBottom.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.imgArrowLeft.setVisibility(View.VISIBLE);
                    holder.imgArrowRight.setVisibility(View.GONE);
                    holder.tvItem.setVisibility(View.VISIBLE);
                    holder.tvItemBottom.setVisibility(View.VISIBLE);
                }
            }

        }

        // This block runs for every position, including 0. For an obtained first tier it replaces
        // the badge drawn above, and the fill now comes from getColor() instead of the colour
        // mark.
        isCurrentLevelObtained = list.get(position).getIsLevelObtained();
        if (isCurrentLevelObtained) {
            String color = Support_class.rgbaToHexa(list.get(position).getColorMark());
            String tagColorHex = list.get(position).getColor();
            Log.i("color_hex_adapter", tagColorHex + " " + list.get(position).getName());
            GradientDrawable shape= new GradientDrawable();
            shape.setStroke((int) Support_class.convertDpToPixel(4,mContext), Color.parseColor("#FFFFFF"));
            shape.setCornerRadius(550);
            // The tier's tag colour is parsed directly, without the conversion applied to the
            // colour mark, and a malformed value throws here.
            shape.setColor(Color.parseColor(tagColorHex));
            holder.frTick.setBackground(shape);
            holder.imgTick.setColorFilter(Color.parseColor(color));
            holder.frTick.setVisibility(View.VISIBLE);
            // Resource id 0 removes the image container's background for obtained tiers.
            holder.frJevelContainer.setBackgroundResource(0);
        } else {
            holder.frTick.setVisibility(View.GONE);
        }


    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    private void ShowTick() {
    }
    /**
     * Holder for one tier row. ButterKnife.bind fills the annotated fields through the matching
     * binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.tv_item_bottom)
        TextView tvItemBottom;
        @BindView(R.id.img_arrow_left)
        ImageView imgArrowLeft;
        @BindView(R.id.img_arrow_right)
        ImageView imgArrowRight;
        @BindView(R.id.img_pearl)
        ImageView imgPearl;
        @BindView(R.id.fr_blur_top_item)
        FrameLayout frBlurTopItem;
        @BindView(R.id.fr_blur_bottom_item)
        FrameLayout frBlurBottomItem;
        @BindView(R.id.fr_blur_pearl)
        FrameLayout frBlurPearl;
        @BindView(R.id.img_tick)
        ImageView imgTick;
        @BindView(R.id.fr_tick)
        FrameLayout frTick;
        @BindView(R.id.fr_jevel_container_top)
        FrameLayout frJevelContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Converts dp to pixels as dp × densityDpi / 160. For example, 4dp at 480 dpi gives 12 px.
     */
    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }
}
