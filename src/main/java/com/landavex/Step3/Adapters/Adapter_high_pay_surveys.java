/*
 * Shows a list of survey offers in a RecyclerView and keeps the last list entry for a "show all"
 * row. onBindViewHolder fills offer rows from Offer fields and tints their icons with each offer's
 * colour strings. An offer with an empty colour keeps its shimmer placeholder. Tapping an offer
 * greys the row, shows a tick and calls GetClickUrl, which posts the offer to the server and then
 * opens the returned link or shows the server's message. Tapping the show-all row passes the offer
 * at that position to OnClickItemHighPaySurvey.
 */
package com.landavex.Step3.Adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.landavex.R;
import com.landavex.Step3.Models_high_pay_surveys.Offer;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support.OnClickItemHighPaySurvey;
import com.landavex.Support_class;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_high_pay_surveys extends RecyclerView.Adapter<Adapter_high_pay_surveys.ViewHolder> {

    /**
     * Used to load drawables, to start the link activity and to show toasts, so it must stay valid
     * while requests are in flight.
     */
    private Context mContext;
    private List<Offer> list = new ArrayList<>();
    /**
     * The click listener declares its own locals with these names and passes those to GetClickUrl.
     * These fields are read only by callbackInterface.
     */
    private String clickUrl = "", desc = "", eventId = "";
    private OnClickItemHighPaySurvey onClickItemHighPaySurvey;
    /**
     * Shared by all binds. The offer branch only adds to it, while the show-all branch resets it
     * and recounts it.
     */
    private int countItems = 0;
    /**
     * When called, this sends GetClickUrl the three adapter fields above, not the values of any
     * row.
     */
    CallbackInterface callbackInterface = () -> GetClickUrl(clickUrl, desc, eventId);

    /**
     * The list is kept by reference, not copied, so changes made by the caller show up on the next
     * bind.
     */
    public Adapter_high_pay_surveys(Context context, List<Offer> list, OnClickItemHighPaySurvey onClickItemHighPaySurvey) {
        this.list = list;
        this.mContext = context;
        this.onClickItemHighPaySurvey = onClickItemHighPaySurvey;
    }

    @Override
    public Adapter_high_pay_surveys.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same row layout. Offer and show-all rows differ only in which
        // views are shown.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_all_items_one_list, parent, false);
        return new Adapter_high_pay_surveys.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final Adapter_high_pay_surveys.ViewHolder holder, final int position) {

        // The row starts as a shimmering placeholder. Only the two filled branches below stop and
        // hide it, so a row without a colour keeps shimmering.
        holder.mShimmerViewContainer.startShimmerAnimation();
        holder.mShimmerViewContainer.setVisibility(View.VISIBLE);

        // Hiding the tick on every bind means a rebound row accepts a tap again, even if it was
        // tapped before.
        holder.imgTick.setVisibility(View.GONE);

        // All positions except the last are offers. With 6 entries, positions 0 to 4 are offer
        // rows and position 5 is the show-all candidate. With one entry, that entry is only a
        // show-all candidate.
        if (position < (list.size() - 1)) {

            // An empty colour string marks an entry with nothing to show. getColor must not return
            // null, or equalsIgnoreCase throws here.
            if (!list.get(position).getColor().equalsIgnoreCase("")) {
                // This counts binds, not distinct rows. The show-all branch recounts it from the
                // list before use.
                countItems = countItems + 1;

                holder.mShimmerViewContainer.stopShimmerAnimation();
                holder.mShimmerViewContainer.setVisibility(View.GONE);

                final String color = list.get(position).getColor();
                final String bgColor = list.get(position).getBgColor();

                holder.tvValuePoints.setText(list.get(position).getCurrencyCount());
                holder.tvTitle.setText(list.get(position).getTitle());

                // Color.parseColor throws IllegalArgumentException on a string it can't parse.
                // Outside the click listener's try block, nothing catches this, so a bad colour
                // stops the bind.
                holder.imgSmallCenter.setColorFilter(Color.parseColor(color), android.graphics.PorterDuff.Mode.SRC_IN);

                holder.imgBig.setColorFilter(Color.parseColor(color), android.graphics.PorterDuff.Mode.SRC_IN);

                // An empty minutes string hides the time badge. Otherwise the badge background is
                // a rounded drawable tinted with bgColor.
                final String minutes = list.get(position).getMinutes();
                if (minutes.equalsIgnoreCase("")) {
                    holder.frTimeContainer.setVisibility(View.GONE);
                } else {
                    // Tinting this drawable with SRC_ATOP keeps its shape and replaces its colour.
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.round_back_adapter_all_items);
                    drawable.setColorFilter(Color.parseColor(bgColor), PorterDuff.Mode.SRC_ATOP);
                    holder.frTimeContainer.setBackground(drawable);

                    holder.frTimeContainer.setVisibility(View.VISIBLE);
                    holder.tvTime.setText(minutes);
                }

                holder.tvSurveysWord.setVisibility(View.VISIBLE);
                holder.linTypeContainer.setVisibility(View.GONE);

                holder.tvHotOffer.setVisibility(View.GONE);

                // A promo payout of exactly "0" hides the promo text. Any other value is shown
                // with a strike through it.
                if (!(list.get(position).getPromoPayout().equalsIgnoreCase("0"))) {
                    holder.tvPromoPayout.setVisibility(View.VISIBLE);
                    holder.tvPromoPayout.setText(list.get(position).getPromoPayout());

                    StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
                    String temp = holder.tvPromoPayout.getText().toString();
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(temp);
                    // The span covers the whole text, from 0 to its length, so the full promo
                    // amount is struck through.
                    spannableString.setSpan(STRIKE_THROUGH_SPAN, 0, (temp.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvPromoPayout.setText(spannableString);

                } else {
                    holder.tvPromoPayout.setVisibility(View.GONE);
                }

                // The listener captures this holder and position. Since each position has its own
                // view type, the holder stays tied to that position.
                holder.linItem.setOnClickListener(v -> {

                    // A visible tick means this row was already tapped since its last bind, so a
                    // second tap sends no request.
                    if (holder.imgTick.getVisibility() != View.VISIBLE) {
                        String clickUrl = list.get(position).getClickUrl();
                        String desc = list.get(position).getDescription();
                        String eventId = String.valueOf(list.get(position).getEventId());

                        // The grey restyling sits in a try block, so a failure in it is swallowed
                        // and the request below is still sent.
                        try {
                            holder.tvValuePoints.setTextColor(Color.parseColor("#A1A1A1"));
                            holder.tvTitle.setTextColor(Color.parseColor("#A1A1A1"));
                            holder.imgSmallCenter.setColorFilter(Color.parseColor("#A1A1A1"), android.graphics.PorterDuff.Mode.SRC_IN);
                            holder.imgBig.setColorFilter(Color.parseColor("#A1A1A1"), android.graphics.PorterDuff.Mode.SRC_IN);

                            Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.round_back_adapter_all_items);
                            drawable1.setColorFilter(Color.parseColor("#A1A1A1"), PorterDuff.Mode.SRC_ATOP);

                            holder.frTimeContainer.setBackground(drawable1);

                            holder.frTimeContainer.setVisibility(View.VISIBLE);

                            holder.tvHotOffer.setTextColor(Color.parseColor("#A1A1A1"));
                            // The tick is set last, so an exception in the lines above leaves the
                            // row open to another tap.
                            holder.imgTick.setVisibility(View.VISIBLE);
                        } catch (Exception e) {

                        }

                        // The request uses the values read from the row at tap time, not the
                        // adapter fields.
                        GetClickUrl(clickUrl, desc, eventId);
                    }
                });


                // tvAward gets only the offer colour. The grey restyling on tap does not change
                // it.
                holder.tvAward.setTextColor(Color.parseColor(color));
            }

        } else {
            // The show-all row appears only when at least five offers with a colour exist;
            // otherwise the last row stays a placeholder with no listener.
            countItems = 0;
            // The count stops before the last entry, so it covers only offer rows. Two offers with
            // colours out of five give 2, which stays below the threshold.
            for (int i = 0; i < list.size() - 1; i++) {
                if (!list.get(i).getColor().equalsIgnoreCase("")) {
                    countItems = countItems + 1;
                }
            }
            // Five or more offers with a colour turn this row into the show-all link. With fewer,
            // the row keeps its shimmer placeholder and gets no listener.
            if (countItems >= 5) {

                holder.mShimmerViewContainer.stopShimmerAnimation();
                holder.mShimmerViewContainer.setVisibility(View.GONE);

                holder.linTypeContainer.setVisibility(View.GONE);
                holder.frTimeContainer.setVisibility(View.GONE);
                holder.tvHotOffer.setVisibility(View.GONE);

                holder.linShowAll.setVisibility(View.VISIBLE);

                // The OR adds the underline flag and keeps the other paint flags already set.
                holder.tvShowAllText.setPaintFlags(holder.tvShowAllText.getPaintFlags()
                        | Paint.UNDERLINE_TEXT_FLAG);

                holder.tvSurveysWord.setVisibility(View.VISIBLE);

                // The show-all icons use a fixed green instead of an offer colour.
                String color = "#4BB227";
                holder.imgSmallCenter.setColorFilter(Color.parseColor(color), android.graphics.PorterDuff.Mode.SRC_IN);
                holder.imgBig.setColorFilter(Color.parseColor(color), android.graphics.PorterDuff.Mode.SRC_IN);


                holder.linItem.setOnClickListener(v -> {
                    // The callback receives the last list entry and its position, not an offer
                    // that was tapped.
                    onClickItemHighPaySurvey.onClickItemHighPaySurvey(list.get(position), position);
                });

            }
        }
    }

    @Override
    public int getItemCount() {
        // This counts every entry, including the last one that is used for the show-all row.
        return list.size();
    }

    public static float convertDpToPixel(float dp, Context context) {
        // Scales by densityDpi divided by the 160 dpi baseline. For example, 8 dp at 480 dpi is 8
        // × 3 = 24 px.
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Each field is filled from the row view by ButterKnife.bind, through the generated binding
     * class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_tick)
        ImageView imgTick;
        @BindView(R.id.lin_item)
        LinearLayout linItem;
        @BindView(R.id.lin_type_container)
        LinearLayout linTypeContainer;
        @BindView(R.id.img_android)
        ImageView imgAndroid;
        @BindView(R.id.img_tv)
        ImageView imgTv;
        @BindView(R.id.img_big)
        ImageView imgBig;
        @BindView(R.id.img_small_center)
        ImageView imgSmallCenter;
        @BindView(R.id.tv_hot_offer)
        TextView tvHotOffer;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_type)
        TextView tvTypeSurvey;
        @BindView(R.id.tv_award)
        TextView tvAward;
        @BindView(R.id.tv_value_points_surveys)
        TextView tvValuePoints;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.fr_time_container)
        FrameLayout frTimeContainer;
        @BindView(R.id.tv_surveys_word)
        TextView tvSurveysWord;
        @BindView(R.id.lin_show_all)
        LinearLayout linShowAll;
        @BindView(R.id.tv_show_all_text)
        TextView tvShowAllText;
        @BindView(R.id.tv_promo_payout)
        TextView tvPromoPayout;
        @BindView(R.id.shimmer_view_container)
        ShimmerFrameLayout mShimmerViewContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder. If a view is missing from the layout, this throws
            // before the holder is used.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Posts the offer to the server. On status "ok", opens the returned clickUrl with ACTION_VIEW.
     * Any other status shows the details message to the user.
     */
    private void GetClickUrl(String clickUrl, String desc, String eventId) {
        try {
            // The key becomes the Bearer token, and the device id is sent as a body field with the
            // offer values.
            String key = Support_class.GetKey(mContext);
            String device_id = Support_class.DeviceId(mContext);

            // The endpoint is two string resources joined together, a base URL followed by the
            // offer path. The call returns at once, and a listener method later runs with the
            // result.
            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.create_offer_url))
                    .addHeaders("Authorization", "Bearer " + key)
                    .addHeaders("appVersion", "11.1")
                    .addBodyParameter("clickUrl", clickUrl)
                    .addBodyParameter("description", desc)
                    .addBodyParameter("eventId", eventId)
                    .addBodyParameter("device_id", device_id)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject details = response.getJSONObject("details");
                                final String status = details.getString("status");
                                // The status is compared without regard to case, so "OK" counts as
                                // success too.
                                if (status.equalsIgnoreCase("ok")) {

                                    JSONObject object = response.getJSONObject("data");
                                    String clickUrl = object.getString("clickUrl");

                                    // The returned clickUrl is opened with ACTION_VIEW, so the
                                    // system picks an installed app that can handle it.
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
                                    try {
                                        mContext.startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        // No installed app handles this link; the tap does nothing further.
                                    }


                                } else {

                                    // The toast shows the server's details message before
                                    // messageBag is read. A missing messageBag, or an entry that
                                    // is not an array, then throws, and the catch adds a second,
                                    // generic toast.
                                    Toast.makeText(mContext, details.getString("message"), Toast.LENGTH_LONG).show();
                                    JSONObject messageBag = response.getJSONObject("messageBag");
                                    // Each array under each key is read string by string, and the
                                    // values are not used.
                                    for (Iterator<String> iter = messageBag.keys(); iter.hasNext(); ) {
                                        String key = iter.next();
                                        JSONArray mgBag = messageBag.getJSONArray(key);
                                        for (int i = 0; i < mgBag.length(); i++) {
                                            mgBag.getString(i);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // Reached on a missing key or wrong type in the response; this is
                                // logged and a generic message is shown.
                                e.printStackTrace();
                                Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Network and HTTP failures come here. The user sees only a generic
                            // message, and the error is logged.
                            Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(anError));
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while the request is built or sent are only logged, and the user
            // sees nothing.
            Log.i("TAG", String.valueOf(e));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the
        // position it was built for. Views changed in one bind therefore never carry over to a
        // different position.
        return position;
    }
}
