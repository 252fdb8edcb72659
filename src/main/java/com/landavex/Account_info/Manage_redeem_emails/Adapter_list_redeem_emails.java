/*
 * Shows the user's redeem emails as a striped list, one row per Model_manage_redeem_emails, each
 * with its address, a coin icon chosen by type and a Pending or Confirmed status. The constructor
 * keeps a reference to the given list, and both binding and the row count read that same list.
 * Tapping a row's remove icon first calls back into the owning Manage_redeem_emails_fragment with
 * the row's position. It then opens Delete_redeem_email_activity with that row's address and id as
 * extras.
 */
package com.landavex.Account_info.Manage_redeem_emails;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.landavex.R;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class Adapter_list_redeem_emails extends RecyclerView.Adapter<Adapter_list_redeem_emails.ViewHolder> {

    private List<Model_manage_redeem_emails> list = new ArrayList<>();
    private Context mContext;
    private Manage_redeem_emails_fragment manageRedeemEmailsFragment;

    public Adapter_list_redeem_emails(Context context, List<Model_manage_redeem_emails> list, Manage_redeem_emails_fragment manageRedeemEmailsFragment) {
        this.list = list;
        this.mContext = context;
        this.manageRedeemEmailsFragment = manageRedeemEmailsFragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_list_redeem_emails, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvEmail.setText(list.get(position).getMail());
        // Only a type of "BTC", in any case, gets the first icon; every other type falls back to
        // the second.
        if (list.get(position).getType().equalsIgnoreCase("BTC")){
            holder.imgCoin.setImageResource(R.drawable.bitpay);
        }else{
            holder.imgCoin.setImageResource(R.drawable.ic_paypal_img);
        }
        // Only "Pending", in any case, is shown as Pending; every other status text is shown as
        // Confirmed.
        if (list.get(position).getStatus().equalsIgnoreCase("Pending")){
            holder.tvStatus.setText("Pending");
            holder.tvStatus.setTextColor(Color.parseColor("#7A7A7A"));
        }else{
            holder.tvStatus.setText("Confirmed");
            holder.tvStatus.setTextColor(Color.parseColor("#50B23B"));
        }

        // The stripe follows the row position rather than bind order.
        // Rebinding a row keeps its colour.
        if (position % 2 == 0) {
            holder.linHead.setBackgroundColor(Color.parseColor("#F5F5F5"));
        } else {
            holder.linHead.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // The last row hides its divider. Because getItemViewType gives each position its own view
        // type, a holder is only rebound at the position it was made for, so the hidden divider
        // never lands on another row.
        if (position == list.size()-1){
            holder.viewUnderline.setVisibility(View.GONE);
        }
        // The extras are read from list when the icon is tapped, not when the row is bound.
        // emailId is passed as a String, which is how Delete_redeem_email_activity reads it.
        holder.imgRemove.setOnClickListener(view -> {
            manageRedeemEmailsFragment.GetRedeemEmails(position);
            startActivityLogged(mContext, new Intent(mContext, Delete_redeem_email_activity.class).putExtra("mail", list.get(position).getMail()).putExtra("emailId", String.valueOf(list.get(position).getEmailId())));
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Scales dp by densityDpi over DENSITY_DEFAULT (160); for example, 8 dp on a 480 dpi screen
     * gives 8 × 3 = 24 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    // Logs the call, then starts the activity if an intent was given.
    public static void startActivityLogged(Context context, Intent intent) {
        // The log line is written before the null check, so a null intent is logged too.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so onCreateViewHolder inflates
        // a fresh row for each position instead of sharing holders across positions.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lin_head) LinearLayout linHead;
        @BindView(R.id.img_remove) ImageView imgRemove;
        @BindView(R.id.tv_email) TextView tvEmail;
        @BindView(R.id.tv_status) TextView tvStatus;
        @BindView(R.id.img_coin) ImageView imgCoin;
        @BindView(R.id.view_underline) View viewUnderline;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
