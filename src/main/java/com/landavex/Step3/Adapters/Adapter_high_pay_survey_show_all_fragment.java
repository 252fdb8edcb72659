/*
 * Shows a list of offers in a RecyclerView, one row per Offer. When a row is tapped, it is greyed
 * out and ticked, and the adapter asks a server to create the offer click, then opens the link the
 * server returns. onBindViewHolder fills a row from the offer at its position: title, currency
 * count, tinted icons, an optional time badge and an optional struck-through promo payout. The tap
 * handler passes the offer's click URL, description and event id to GetClickUrl, which posts them
 * with the stored key and device id; on an "ok" status it starts a view intent for data.clickUrl.
 * The greyed state is kept only in each holder's tick visibility.
 */
package com.landavex.Step3.Adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

public class Adapter_high_pay_survey_show_all_fragment  extends RecyclerView.Adapter<Adapter_high_pay_survey_show_all_fragment.ViewHolder> {

    /**
     * Replaced by the constructor's list, which is stored by reference, so the adapter reads the
     * caller's list directly.
     */
    private List<Offer> list = new ArrayList<>();
    private Context mContext;
    private String clickUrl, desc,eventId;
    private OnClickItemHighPaySurvey onClickItemHighPaySurvey;

    /**
     * Calling this callback sends the three stored fields to GetClickUrl; they hold the values set
     * in the constructor.
     */
    CallbackInterface callbackInterface = () -> GetClickUrl(clickUrl,desc,eventId);

    public Adapter_high_pay_survey_show_all_fragment(Context context, List<Offer> list,OnClickItemHighPaySurvey onClickItemHighPaySurvey) {
        this.clickUrl = "";
        this.desc = "";
        this.eventId = "";
        this.list = list;
        this.mContext = context;
        this.onClickItemHighPaySurvey = onClickItemHighPaySurvey;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching (false) because RecyclerView attaches the row itself; the
        // parent is passed so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adapter_all_items_one_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final  ViewHolder holder, final int position) {

        // The shimmer placeholder is hidden on every bind, so a bound row always shows its real
        // content.
        holder.mShimmerViewContainer.setVisibility(View.GONE);
        String color = list.get(position).getColor();
        String bg    = list.get(position).getBgColor();
        holder.tvValuePoints.setText(list.get(position).getCurrencyCount());
        holder.tvTitle.setText(list.get(position).getTitle());
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as an
        // empty string, and that stops the bind.
        holder.imgSmallCenter.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
        holder.imgBig.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);

        String minutes = list.get(position).getMinutes();
        // An empty minutes string hides the time badge. Otherwise the badge drawable is tinted
        // with the offer's background colour and shows the minutes text.
        if (minutes.equalsIgnoreCase("")) {holder.frTimeContainer.setVisibility(View.GONE); }
        else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.round_back_adapter_all_items);
            drawable.setColorFilter(Color.parseColor(bg), PorterDuff.Mode.SRC_ATOP);
            holder.frTimeContainer.setBackground(drawable);
            holder.frTimeContainer.setVisibility(View.VISIBLE);
            holder.tvTime.setText(minutes);
        }

        // These three are reset on every bind whatever the offer: the survey word shows, and the
        // type box and hot-offer label stay hidden.
        holder.tvSurveysWord.setVisibility(View.VISIBLE);
        holder.linTypeContainer.setVisibility(View.GONE);
        holder.tvHotOffer.setVisibility(View.GONE);

        // Holders are reused, so a tick already visible here comes from an earlier tap on this
        // holder. The row is then repainted grey, overriding the offer colours set above.
        if (holder.imgTick.getVisibility() == View.VISIBLE){

            holder.tvValuePoints.setTextColor(Color.parseColor("#A1A1A1"));
            holder.tvTitle.setTextColor(Color.parseColor("#A1A1A1"));

            holder.imgSmallCenter.setColorFilter(Color.parseColor("#A1A1A1"), PorterDuff.Mode.SRC_IN);
            holder.imgBig.setColorFilter(Color.parseColor("#A1A1A1"), PorterDuff.Mode.SRC_IN);

            Drawable drawable = mContext.getResources().getDrawable(R.drawable.round_back_adapter_all_items);
            drawable.setColorFilter(Color.parseColor("#A1A1A1"), PorterDuff.Mode.SRC_ATOP);
            holder.frTimeContainer.setBackground(drawable);
            holder.frTimeContainer.setVisibility(View.VISIBLE);

            holder.tvHotOffer.setTextColor(Color.parseColor("#A1A1A1"));
            holder.imgTick.setVisibility(View.VISIBLE);

        }

        // The text "0" hides the promo label; any other value, for example "150", is shown with a
        // strikethrough over its full length.
        String payout = list.get(position).getPromoPayout();
        if (!payout.equalsIgnoreCase("0")){
            holder.tvPromoPayout.setVisibility(View.VISIBLE);
            holder.tvPromoPayout.setText(list.get(position).getPromoPayout());

            StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
            String value = holder.tvPromoPayout.getText().toString();
            SpannableStringBuilder spannable = new SpannableStringBuilder(value);
            spannable.setSpan(STRIKE_THROUGH_SPAN, 0, value.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvPromoPayout.setText(spannable);

        }
        else {

            holder.tvPromoPayout.setVisibility(View.GONE);
        }

        // Each bind replaces the previous listener, so the listener always captures the current
        // holder and position.
        holder.linItem.setOnClickListener(v -> {

            // A ticked row ignores taps, so each holder sends at most one request while its tick
            // stays visible.
            if (holder.imgTick.getVisibility() != View.VISIBLE) {

                // Any exception while greying is swallowed, so the request below still goes out
                // even if restyling fails.
                try {

                    holder.tvValuePoints.setTextColor(Color.parseColor("#A1A1A1"));
                    holder.tvTitle.setTextColor(Color.parseColor("#A1A1A1"));

                    holder.imgSmallCenter.setColorFilter(Color.parseColor("#A1A1A1"), PorterDuff.Mode.SRC_IN);
                    holder.imgBig.setColorFilter(Color.parseColor("#A1A1A1"), PorterDuff.Mode.SRC_IN);

                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.round_back_adapter_all_items);
                    drawable.setColorFilter(Color.parseColor("#A1A1A1"), PorterDuff.Mode.SRC_ATOP);
                    holder.frTimeContainer.setBackground(drawable);
                    holder.frTimeContainer.setVisibility(View.VISIBLE);

                    holder.tvHotOffer.setTextColor(Color.parseColor("#A1A1A1"));
                    holder.imgTick.setVisibility(View.VISIBLE);


                }catch (Exception e){}

                // String.valueOf turns whatever getEventId returns into text for the form field.
                GetClickUrl(list.get(position).getClickUrl(),list.get(position).getDescription(),
                        String.valueOf(list.get(position).getEventId()));

            }

        });

        // The award label keeps the offer colour even on greyed rows, because it is set after the
        // grey step.
        holder.tvAward.setTextColor(Color.parseColor(color));

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a recycled holder is only
        // reused for a row at the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size; an empty list shows no rows.
        return list.size();
    }

    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Scales dp by densityDpi over the 160 dpi baseline; for example, 10 dp at 320 dpi gives
        // 10 × 2 = 20 px.
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * As the tap handler calls it, the first argument carries the offer's click URL and the third
     * its event id.
     */
    private void GetClickUrl(String id,String desc,String id2) {

        // Catches anything thrown while reading the key or device id or building the request; such
        // a failure is only logged, and the user sees no message.
        try {

            String token = Support_class.GetKey(mContext);
            String device_id = Support_class.DeviceId(mContext);

            // The endpoint is two string resources joined together, sent with the stored key as a
            // bearer token and a fixed appVersion header.
            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.create_offer_url))
                    .addHeaders("Authorization", "Bearer " + token)
                    .addHeaders("appVersion", "11.1")
                    .addBodyParameter("clickUrl", id)
                    .addBodyParameter("description", desc)
                    .addBodyParameter("eventId", id2)
                    .addBodyParameter("device_id", device_id)
                    .setPriority(Priority.MEDIUM).build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        // A missing details, data or clickUrl key throws a JSONException. It is
                        // printed and toasted, and no link opens.
                        String status = response.getJSONObject("details").getString("status");
                        // The status is compared without regard to case, so "OK" and "ok" both
                        // count as success.
                        if (status.equalsIgnoreCase("ok")) {

                            JSONObject data = response.getJSONObject("data");
                            String clickUrl = data.getString("clickUrl");
                            // Opens the link returned in the reply, not the click URL sent in the
                            // request.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
                            try {
                                mContext.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // No installed app handles this link; the tap does nothing further.
                            }

                        } else {
                            // the details message is shown to the user
                            String  message = response.getJSONObject("details").getString("message");
                            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                            // A missing messageBag key throws here, so the generic error toast
                            // follows the details message that is already showing.
                            JSONObject messageBag = response.getJSONObject("messageBag");
                            Iterator iterator = messageBag.keys();
                            while (iterator.hasNext()){
                                String kk = (String) iterator.next();
                                JSONArray arr = messageBag.getJSONArray(kk);
                                String value = null;
                                for (int i = 0; i<arr.length(); i++){
                                    value = arr.getString(i);
                                }

                            }
                        }

                    } catch (JSONException e) {
                        // A malformed reply here and a failed request in onError both end with the
                        // same generic toast.
                        e.printStackTrace();
                        Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onError(ANError anError) {
                    // A failed request lands here; the user sees only the generic toast, and the
                    // error is logged under the tag "LOG".
                    Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                    Log.i("LOG", String.valueOf(anError));
                }
            });

        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }

    }

    /**
     * Holds one row's views; ButterKnife.bind fills every annotated field from the inflated row
     * and throws if any id is missing.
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


        public ViewHolder(View view) {
            super(view);

            // Must run before the adapter touches any field, since every field stays null until
            // this call.
            ButterKnife.bind(this, view);
        }
    }
}
