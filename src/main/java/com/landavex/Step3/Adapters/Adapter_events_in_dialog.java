/*
 * Lists events inside a dialog, one row per Event showing its name, its currency count and a check
 * mark. onCreateViewHolder inflates item_adapter_events_in_dialog, and the ViewHolder binds its
 * views through ButterKnife. onBindViewHolder fills them, giving completed events green text with
 * a filled mark and all others black text with an empty mark. The list reference from the
 * constructor is used directly for the count and for binding.
 */
package com.landavex.Step3.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.R;
import com.landavex.Step3.AllOffersNewEarnPageModel.Event;
import com.landavex.Step3.Filter_fragment;

import java.util.ArrayList;
import java.util.List;

public class Adapter_events_in_dialog extends RecyclerView.Adapter<Adapter_events_in_dialog.ViewHolder> {

    private List<Event> list = new ArrayList<>();
    private Context mContext;
    private int lastPosition = 0;
    private Filter_fragment filterFragment;


    public Adapter_events_in_dialog(Context context, List<Event> list) {
        this.list = list;
        mContext = context;
    }

    @Override
    public Adapter_events_in_dialog.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_events_in_dialog, parent, false);
        Adapter_events_in_dialog.ViewHolder vh = new Adapter_events_in_dialog.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final Adapter_events_in_dialog.ViewHolder holder, final int position) {

        holder.tvName.setText(list.get(position).getEventName());
        holder.tvValue.setText(list.get(position).getCurrencyCount());


        // Only the value 1 counts as completed; both branches set the image and both colours, so a
        // rebound holder never keeps the look of its previous event.
        if (list.get(position).getIsCompleted() == 1) {
            holder.imgMark.setImageResource(R.drawable.check_mark);
            holder.tvName.setTextColor(Color.parseColor("#4BB227"));
            holder.tvValue.setTextColor(Color.parseColor("#4BB227"));
        } else {
            holder.imgMark.setImageResource(R.drawable.check_mark_empty);
            holder.tvName.setTextColor(Color.parseColor("#000000"));
            holder.tvValue.setTextColor(Color.parseColor("#000000"));
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * ButterKnife.bind fills the three annotated fields, so each id must be present in the
     * inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_mark)
        ImageView imgMark;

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
     * Returning the position as the view type makes each row a separate type, so RecyclerView
     * reuses a holder only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
