package com.landavex.All_CoReg_giveaway.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.All_CoReg_giveaway.Model_winner_list.Winner_list_model;
import com.landavex.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_winners_list extends RecyclerView.Adapter<Adapter_winners_list.ViewHolder> {
    private List<Winner_list_model> list = new ArrayList<>();
    private Context mContext;

    public Adapter_winners_list(Context mContext,
                                List<Winner_list_model> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public Adapter_winners_list.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adapter_winners_list, parent, false);

        return new Adapter_winners_list.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The "userName" entry of the "loot_up" preferences is compared with each row's name; when
        // the entry is absent, the default is used.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("loot_up",
                Context.MODE_PRIVATE);
        String name = sharedPreferences.getString("userName", "");

        holder.tvPoints.setText(list.get(position).getPrize());
        holder.tvName.setText(list.get(position).getName());

        // Ranks are one-based: position 0 shows "1" and position 4 shows "5".
        holder.tvNumber.setText(String.valueOf(position + 1));
        holder.tvDate.setText(list.get(position).getCreatedAt());

        // The match is case-sensitive, so a prize containing "points" in lower case keeps the
        // extra word visible. Nothing here makes the word visible again once hidden, and holders
        // are only reused at their own position.
        if (list.get(position).getPrize().contains("Points")) {
            holder.tvPointsWord.setVisibility(View.GONE);
        }

        // equalsIgnoreCase lets a row name "ABC" match a stored "abc"; every other row gets the
        // other background, so a rebound row loses an old highlight.
        if (list.get(position).getName().equalsIgnoreCase(name)) {
            holder.linBackItem.setBackgroundColor(Color.parseColor("#ECF3EA"));
        } else {
            holder.linBackItem.setBackgroundColor(Color.parseColor("#FFFFFF"));

        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Returning the position as the type keeps each row in its own pool.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_number)
        TextView tvNumber;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_date)
        TextView tvDate;

        @BindView(R.id.tv_points)
        TextView tvPoints;

        @BindView(R.id.tv_points_word)
        TextView tvPointsWord;

        @BindView(R.id.lin_back_item)
        LinearLayout linBackItem;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


}
