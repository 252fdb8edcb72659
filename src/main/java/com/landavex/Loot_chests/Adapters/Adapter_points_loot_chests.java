/*
 * Adapter for a list of chest offer options, with one text row per option. Each row reads amount,
 * short reward text and full reward text from its option and shows them as one line. The adapter
 * reads the caller's list directly and inflates one layout for every row.
 */
package com.landavex.Loot_chests.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.Loot_chests.Models.Chest_model.Option;
import com.landavex.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_points_loot_chests extends RecyclerView.Adapter<Adapter_points_loot_chests.ViewHolder>  {
    private List<Option> list =new ArrayList<>();

    private Context mContext;
    private String text="",color="",textColor="";
    private Drawable image;


    public Adapter_points_loot_chests(Context context, List<Option> list) {
        this.list = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_offer_loot_chests,parent, false);
        return new ViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The amount and short text are joined directly, then a space and the full text follow.
        // Amount 100, short text "pts" and text "Points" read "100pts Points".
        holder.tvItem.setText(list.get(position).getAmount()+list.get(position).getRewardTextShorten()+" "+list.get(position).getRewardText());
     }
    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Each position is its own view type, so a recycled holder goes back only to the position it
     * came from.
     */
    @Override
    public int getItemViewType(int position) {
        return position;

    }
    /**
     * Holder with a single label. ButterKnife.bind fills it through the matching binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tvItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Converts dp to pixels as dp × densityDpi / 160. For example, 2dp at 240 dpi gives 3 px.
     */
    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }
}
