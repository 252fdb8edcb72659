/*
 * Adapter for a list of past loot-chest results. Each row shows the first word of the entry's
 * reward subtext as its name, and the entry's value joined to its reward text as its value. The
 * adapter reads the caller's list directly and inflates one layout for every row.
 */
package com.landavex.Loot_chests.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.Loot_chests.Models.Chest_model.UserLootChestsHistory;
import com.landavex.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_list_last_teen_chests extends RecyclerView.Adapter<Adapter_list_last_teen_chests.ViewHolder>  {
    private List<UserLootChestsHistory> list =new ArrayList<>();
    private Context mContext;
    private int side=0;


    public Adapter_list_last_teen_chests(Context context, List<UserLootChestsHistory> list) {
        this.list = list;


        this.mContext = context;
    }
    /**
     * Each position is its own view type, so a recycled holder goes back only to the position it
     * came from.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView;


            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_last_teen_chests,parent, false);
            return new ViewHolder(itemView);


    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The subtext is split on single spaces and only the first piece is shown. "Gold coins
        // won" shows "Gold". An empty subtext gives one empty piece, so nothing is shown, and a
        // null subtext throws NullPointerException.
        String description=list.get(position).getRewardSubText();
        String[]desc=description.split(" ");
        holder.tvName.setText(desc[0]);
        // Value and reward text are joined with no space between them, so 50 and "XP" read "50XP".
        holder.tvValue.setText(list.get(position).getValue()+list.get(position).getRewardText());

    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_value)
        TextView tvValue;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Converts dp to pixels as dp × densityDpi / 160. For example, 8dp at 320 dpi gives 16 px.
     */
    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }
}
