/*
 * RecyclerView adapter that shows points-history Item rows, each with a mail icon, a creation time
 * and a description. The icon is tinted blue when the item allows a complaint ticket and grey when
 * it does not. Tapping an allowed row passes its id and position to
 * DialogAreYouSureCreateSupportTicket on the owning Points_history_fragment. Each ViewHolder finds
 * its views through ButterKnife when it is created, and every bind fills them from the item at
 * that position.
 */
package com.landavex.Points_history;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.Points_history.Models.Item;
import com.landavex.R;

import java.util.List;

public class Adapter_clicked_acivity extends RecyclerView.Adapter<Adapter_clicked_acivity.ViewHolder> {
    private List<Item> list;

    private Context mContext;
    private Drawable image;
    /**
     * On a click, id and positionGlobal are overwritten with the tapped row's item id, as text,
     * and its index.
     */
    private String text = "", color = "",textColor = "",id="0";
    private int positionGlobal = 0;
    private Points_history_fragment pointsHistoryFragment;



    /**
     * The list is kept by reference, not copied, so getItemCount and every bind read it live.
     */
    public Adapter_clicked_acivity(Context mContext, List<Item> list,Points_history_fragment pointsHistoryFragment) {
        this.list = list;
        this.mContext = mContext;
        this.pointsHistoryFragment = pointsHistoryFragment;
    }


    @Override
    public Adapter_clicked_acivity.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adapter_clicked_activity, parent, false);
        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,  int position) {
        // The tint is set in both branches on every bind because holders are recycled. A reused
        // holder would otherwise keep the previous row's colour.
        if(list.get(position).getIsComplainTicketMayBeCreated() == false){
            holder.imgMail.setColorFilter(Color.parseColor("#8E8E93"), PorterDuff.Mode.SRC_IN);
        } else {
            holder.imgMail.setColorFilter(Color.parseColor("#007AFF"), PorterDuff.Mode.SRC_IN);

        }

        holder.tv_create_at.setText(list.get(position).getCreatedAt());
        holder.tvType.setText(list.get(position).getDescription());
        // The listener captures the bind-time position and reads list.get(position) again when
        // tapped. It acts only when that item allows a ticket, so grey rows do nothing.
        holder.linItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(list.get(position).getIsComplainTicketMayBeCreated() == true){
                    id = String.valueOf(list.get(position).getId());
                    positionGlobal = position;
                    // Passes the adapter's stored context, the item id as a string and the row
                    // index to the fragment.
                    pointsHistoryFragment.DialogAreYouSureCreateSupportTicket(mContext,id,position);
                }
            }
        });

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

    /**
     * Every position gets its own view type, so a recycled holder is only reused at the same
     * position. onCreateViewHolder ignores the value and always inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_create_at)
        TextView tv_create_at;
        @BindView(R.id.lin_item)
        LinearLayout linItem;
        @BindView(R.id.img_mail)
        ImageView imgMail;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
    

}
