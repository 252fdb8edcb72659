/*
 * Drives the dashboard list of events: each EventsList entry becomes a row with a title, a point
 * reward, a tinted round badge and an image loaded by Glide. onBindViewHolder fills the row and
 * installs a click handler. That handler picks an action by matching the title against string
 * resources. It then either opens a fragment through the hosting Container_after_login_acivity, or
 * calls back into Step3_start_activity to mark the event or fetch a marketing-research URL. The
 * fragment branches need the given context to be that container activity; a failed cast or any
 * other exception in the handler is logged and dropped.
 */
package com.landavex.Step3.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landavex.All_CoReg_giveaway.All_CoReg_giveaway_fragment;
import com.landavex.Container_after_login_acivity;
import com.landavex.Offers_contest.Offers_contest_fragment;
import com.landavex.R;
import com.landavex.Step3.AllOffersNewEarnPageModel.EventsList;
import com.landavex.Step3.Step3_start_activity;
import com.landavex.Verify_your_account.Verify_your_account_fragment;

import java.util.ArrayList;
import java.util.List;

public class Adapter_dash_board extends RecyclerView.Adapter<Adapter_dash_board.ViewHolder> {

    private List<EventsList> list = new ArrayList<>();
    private Context mContext;
    /**
     * Receives the MarkEvent and Get_url_marketing_research calls made by row clicks.
     */
    private Step3_start_activity step3StartActivity;


    public Adapter_dash_board(Context context, List<EventsList> list, Step3_start_activity step3_start_activity) {
        this.list = list;
        mContext = context;
        step3StartActivity = step3_start_activity;

    }

    @Override
    public Adapter_dash_board.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_dashboard, parent, false);
        Adapter_dash_board.ViewHolder vh = new Adapter_dash_board.ViewHolder(v);
        return vh;
    }

    private Drawable image;
    private String text = "";
    private String color = "";
    private String textColor = "";

    @Override
    public void onBindViewHolder(final Adapter_dash_board.ViewHolder holder, final int position2) {

        holder.tv_head.setText(list.get(position2).getTitle());
        // The amount gets a leading plus and is followed by the points label, e.g. amount 50 shows
        // "+50" and then the label text.
        holder.tv_points.setText("+" + list.get(position2).getAmount() + mContext.getResources().getString(R.string.points_uppercase));
        // The entry's colour comes without the leading hash, e.g. "FF8800" becomes "#FF8800",
        // which is the form Color.parseColor reads.
        final String colour = "#" + list.get(position2).getColor();

        // The null check keeps "#null" from reaching parseColor; with no colour, the points text
        // and badge keep the tint they already had.
        if (list.get(position2).getColor() != null) {
            holder.tv_points.setTextColor(Color.parseColor(colour));
            Log.i("setColorFilter", colour);
            holder.imgRound.setColorFilter(Color.parseColor(colour), PorterDuff.Mode.SRC_IN);
        }

        // Completed entries with a colour get a coloured title and all others get black, which
        // also resets a title coloured by an earlier bind.
        if (list.get(position2).getIsCompleted() == 1 && list.get(position2).getColor() != null) {
            holder.tv_head.setTextColor(Color.parseColor(colour));
        } else {
            holder.tv_head.setTextColor(Color.BLACK);
        }

        Log.i("setColorFilter", list.get(position2).getImageUrl());
        String imageUrl = list.get(position2).getImageUrl();

        if (!imageUrl.contains("https") && !imageUrl.startsWith("http://")) {
            imageUrl = "http://" + imageUrl;

        }
        Glide.with(mContext).load(imageUrl).into(holder.imgHead);

        // Branches are tried in order and the first title match wins, so a title containing two of
        // these strings takes the earlier branch; the position captured at bind time selects the
        // entry.
        holder.linItem.setOnClickListener(v -> {
            try {
                if (list.get(position2).getTitle().contains(mContext.getResources().getString(R.string.verify_your_email))) {
                    if (list.get(position2).getIsCompleted() == 0) {
                        // Opens the verification screen when either flag in the "loot_up"
                        // preferences is false, so verifying only one channel does not skip it.
                        SharedPreferences pref = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE); // 0 - for private mode
                        boolean isEmailVerified = pref.getBoolean("isEmailVerified", false);
                        boolean isPhoneVerified = pref.getBoolean("isPhoneVerified", false);
                        if (!isEmailVerified || !isPhoneVerified) {
                            ((Container_after_login_acivity) mContext).replaceFragment(new Verify_your_account_fragment());
                        }

                    }

                } else if (list.get(position2).getTitle().contains(mContext.getResources().getString(R.string.complete_your_profile))) {
                    if (list.get(position2).getIsCompleted() == 0) {
                        step3StartActivity.Get_url_marketing_research();
                    }

                } else if (list.get(position2).getTitle().contains(mContext.getResources().getString(R.string.subs_push))) {
                    // Marks the event with its amount and an empty link; MarkEvent receives the
                    // event id as a string.
                    if (list.get(position2).getIsCompleted() == 0) {
                        int points = list.get(position2).getAmount();
                        step3StartActivity.MarkEvent(String.valueOf(list.get(position2).getEventId()), points,"");
                    }

                } else if (list.get(position2).getTitle().contains(mContext.getResources().getString(R.string.verify_your_phone))) {

                    if (list.get(position2).getIsCompleted() == 0) {
                        SharedPreferences pref = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE); // 0 - for private mode
                        boolean isEmailVerified = pref.getBoolean("isEmailVerified", false);
                        boolean isPhoneVerified = pref.getBoolean("isPhoneVerified", false);
                        if (!isEmailVerified || !isPhoneVerified) {
                            ((Container_after_login_acivity) mContext).replaceFragment(new Verify_your_account_fragment());
                        }

                    }
                } else if (list.get(position2).getTitle().contains(mContext.getResources().getString(R.string.giveaway_string))) {
                    if (list.get(position2).getIsCompleted() == 0) {
                        ((Container_after_login_acivity) mContext).replaceFragment(new All_CoReg_giveaway_fragment());
                    }

                } else if (list.get(position2).getTitle().contains(mContext.getResources().getString(R.string.refer_string))) {
                    // This branch ignores the completion flag and opens the contest fragment with
                    // "referral" under "key" in its arguments.
                    Offers_contest_fragment fragment = new Offers_contest_fragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "referral");
                    fragment.setArguments(bundle);
                    ((Container_after_login_acivity) mContext).replaceFragment(fragment);

                } else if (list.get(position2).getOpenLink() != null && !list.get(position2).getOpenLink().equalsIgnoreCase("") && list.get(position2).getIsCompleted() == 0) {

                    // Last case: an entry that is not completed and has a non-empty open link is
                    // marked, with the link passed along.
                    int points = list.get(position2).getAmount();
                    String openLink = list.get(position2).getOpenLink();
                    step3StartActivity.MarkEvent(String.valueOf(list.get(position2).getEventId()), points,openLink);

                }
            } catch (Exception e) {
                Log.e("Adapter_dash_board", "Row click failed", e);
            }

        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Views of one dashboard row, filled by ButterKnife.bind from the ids in item_list_dashboard.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_round)
        ImageView imgRound;
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_head)
        TextView tv_head;
        @BindView(R.id.tv_points)
        TextView tv_points;
        @BindView(R.id.lin_item)
        LinearLayout linItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Hands the address to whichever app handles ACTION_VIEW; mContext must be able to start
     * activities.
     */
    private void OpenBrowser(String website) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(website));
        mContext.startActivity(i);
    }

    /**
     * Scales dp by densityDpi / 160, e.g. 10 dp at 320 dpi gives 20 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * Each position is its own view type, so holders are reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
