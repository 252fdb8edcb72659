package com.landavex.All_CoReg_giveaway.Adapters;

import android.content.Context;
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

import com.landavex.All_CoReg_giveaway.Pending_activity_fragment;
import com.landavex.Points_history.Clicks_activity_model.ClicksActivity;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;

import java.util.ArrayList;
import java.util.List;

public class Adapter_pending_activity_clicked extends RecyclerView.Adapter<Adapter_pending_activity_clicked.ViewHolder> {
    private Drawable image;
    private String text = "", color = "", textColor = "", id = "0";
    private List<ClicksActivity> list = new ArrayList<>();
    private Context mContext;
    private Pending_activity_fragment pointsHistoryFragment;
    /**
     * Together with id, holds the last tapped eligible row; before any tap they stay 0 and "0".
     */
    private int positionGlobal = 0;
    /**
     * The lambda reads id and positionGlobal when it runs, not when it is created, so it targets
     * the latest tapped row.
     */
    CallbackInterface callbackInterface = () ->
            pointsHistoryFragment.Create_complain_ticket(id, positionGlobal);

    public Adapter_pending_activity_clicked(Context mContext,
                                            List<ClicksActivity> list,
                                            Pending_activity_fragment pointsHistoryFragment) {
        this.list = list;
        this.mContext = mContext;
        this.pointsHistoryFragment = pointsHistoryFragment;
    }

    @Override
    public Adapter_pending_activity_clicked.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adapter_clicked_activity, parent, false);

        return new Adapter_pending_activity_clicked.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches set a tint, so every bind replaces whatever tint the holder had before.
        if (!list.get(position).getIsComplainTicketMayBeCreated())
            holder.imgMail.setColorFilter(Color.parseColor("#8E8E93"), PorterDuff.Mode.SRC_IN);
        else
            holder.imgMail.setColorFilter(Color.parseColor("#007AFF"), PorterDuff.Mode.SRC_IN);
        holder.tv_create_at.setText(list.get(position).getCreatedAt());
        holder.tvType.setText(list.get(position).getType());

        // position is captured at bind time; a tap on a row whose record forbids a ticket does
        // nothing.
        holder.linItem.setOnClickListener(view -> {
            if (list.get(position).getIsComplainTicketMayBeCreated()) {
                id = String.valueOf(list.get(position).getId());
                positionGlobal = position;
                pointsHistoryFragment.DialogAreYouSureCreateSupportTicket(mContext, id, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline: at 480 dpi, 10 dp gives 10 × 3 = 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Every row becomes its own view type, so holders are pooled and reused only for the same
     * position; onCreateViewHolder ignores the type and inflates one layout for all.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lin_item)
        LinearLayout linItem;

        @BindView(R.id.tv_create_at)
        TextView tv_create_at;

        @BindView(R.id.tv_type)
        TextView tvType;

        @BindView(R.id.img_mail)
        ImageView imgMail;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


}
