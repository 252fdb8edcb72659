/*
 * Shows a list of high-pay survey offers and, on a tap, asks the server for the offer's link and
 * opens it in a viewer app. onBindViewHolder fills each row from an Offer and sets two listeners:
 * the chest icon opens an info dialog on the hosting activity, and the row tap starts the request.
 * The row tap stores the offer's clickUrl, description and eventId in adapter fields, checks the
 * token, then calls GetClickUrl. Those three fields are shared with callbackInterface, which takes
 * no arguments and resends whatever they last held. A tapped row turns gray and gets a tick, and
 * the tick stops later taps on that row from sending again.
 */
package com.landavex.Step3.Adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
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
import com.bumptech.glide.Glide;
import com.landavex.Container_after_login_acivity;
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

public class Adapter_high_pay_surveys_show_all extends RecyclerView.Adapter<Adapter_high_pay_surveys_show_all.ViewHolder> {
    /**
     * Refers to the list passed to the constructor, not a copy, so changes the caller makes show
     * up on the next bind.
     */
    private List<Offer> list = new ArrayList<>();
    private Context mContext;
    private OnClickItemHighPaySurvey onClickItemHighPaySurvey;
    /**
     * Values of the last tapped offer, read by callbackInterface. All three are empty until the
     * first tap.
     */
    private String clickUrl = "";
    private String desc = "";
    private String eventId = "";

    public Adapter_high_pay_surveys_show_all(Context mContext, List<Offer> list, OnClickItemHighPaySurvey onClickItemHighPaySurvey) {
        this.list = list;
        this.mContext = mContext;
        this.onClickItemHighPaySurvey = onClickItemHighPaySurvey;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is created for one position and reused
        // only there.
        return position;
    }

    @Override
    public Adapter_high_pay_surveys_show_all.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_show_all_survey_new_design, parent, false);
        return new Adapter_high_pay_surveys_show_all.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final Adapter_high_pay_surveys_show_all.ViewHolder holder, final int position) {
        // getHighlightedText must not be null. An empty string hides the badge, and any other text
        // is shown in it.
        if (!list.get(position).getHighlightedText().equalsIgnoreCase("")) {
            holder.tvDiscountTeen.setText(list.get(position).getHighlightedText());
            holder.tvDiscountTeen.setVisibility(View.VISIBLE);
        } else {
            holder.tvDiscountTeen.setVisibility(View.GONE);
        }
        holder.tvPoints.setText(list.get(position).getCurrencyCount());
        holder.tvItem.setText(list.get(position).getClearTitle());
        holder.tvMins.setText(list.get(position).getMinutes() + " mins");

        Glide.with(mContext).load(list.get(position).getImageUrl()).into(holder.imgBack);

        String mins = list.get(position).getMinutes();
        // An empty minutes value hides the whole linMins row. A non-empty value overwrites the
        // text set a few lines above with the same string.
        if (mins.equals("")) {
            holder.linMins.setVisibility(View.GONE);
        } else {
            holder.tvMins.setText(mins + " mins");
        }

        // The cast requires mContext to be a Container_after_login_acivity; any other Context
        // throws ClassCastException when the icon is tapped.
        holder.imgSmallThreeChests.setOnClickListener(view -> {
            ((Container_after_login_acivity) mContext).InfoDialog("chest");
        });
        holder.linItem.setOnClickListener(v -> {
            // The tick stays hidden until the first tap on the row, so only that first tap sends a
            // request. Later taps only reapply the gray styling below.
            boolean isEnable = holder.imgTick.getVisibility() == View.GONE;
            if (isEnable) {
                // These go into fields rather than locals so that callbackInterface can send them
                // again after a token check.
                clickUrl = list.get(position).getClickUrl();
                desc = list.get(position).getDescription();
                eventId = String.valueOf(list.get(position).getEventId());
                // When isTokenExpired returns false, the request goes out at once. When it returns
                // true, nothing is sent from here, and callbackInterface is handed over instead.
                if (!Support_class.isTokenExpired(mContext,callbackInterface)) {
                    GetClickUrl(clickUrl, desc, eventId);
                }
            }
            // Runs on every tap, whether or not a request went out. It tints the image and clock,
            // swaps the points and badge backgrounds for their gray drawables, shows the tick and
            // replaces the points text with already_participated. Any exception in these steps is
            // caught and ignored.
            try {
                holder.imgBack.setColorFilter(Color.parseColor("#A1A1A1"), PorterDuff.Mode.SRC_IN);
                holder.imgClock.setColorFilter(Color.parseColor("#A1A1A1"), PorterDuff.Mode.SRC_IN);
                holder.frHeadBack.setBackgroundColor(Color.parseColor("#E8E8E8"));
                holder.tvPoints.setBackground(mContext.getResources().getDrawable(R.drawable.bottom_cornes_gray));
                holder.tvDiscountTeen.setBackground(mContext.getResources().getDrawable(R.drawable.descount_teen_gray));
                holder.imgTick.setVisibility(View.VISIBLE);
                holder.tvPoints.setText(mContext.getResources().getString(R.string.already_participated));
            } catch (Exception e) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.tv_points)
        TextView tvPoints;
        @BindView(R.id.img_back)
        ImageView imgBack;
        @BindView(R.id.tv_min)
        TextView tvMins;
        @BindView(R.id.lin_mins)
        LinearLayout linMins;
        @BindView(R.id.lin_item)
        LinearLayout linItem;
        @BindView(R.id.tv_discount_teen)
        TextView tvDiscountTeen;
        @BindView(R.id.fr_head_back)
        FrameLayout frHeadBack;
        @BindView(R.id.img_clock)
        ImageView imgClock;
        @BindView(R.id.img_tick)
        ImageView imgTick;
        @BindView(R.id.img_small_three_chests)
        ImageView imgSmallThreeChests;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Scales by densityDpi / 160 without rounding. At 480 dpi the ratio is 3, so 10 dp gives 30.0
     * px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    //Start Click Url
    private void GetClickUrl(String clickUrl, String description, String eventId) {
        // Posts the offer's clickUrl, description and eventId, plus the device id, as form fields
        // to head_url joined with create_offer_url. The request carries a bearer token from
        // Support_class.GetKey. The reply is handled as a JSON object in the listener below.
        try {
            String token = Support_class.GetKey(mContext);
            final String deviceId = Support_class.DeviceId(mContext);
            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.create_offer_url))
                    .addHeaders("Authorization", "Bearer " + token)
                    .addHeaders("appVersion", "11.1")
                    .addBodyParameter("clickUrl", clickUrl)
                    .addBodyParameter("description", description)
                    .addBodyParameter("eventId", eventId)
                    .addBodyParameter("device_id", deviceId)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // A reply counts as success only when details.status equals ok,
                                // ignoring case. The link then opened is data.clickUrl from the
                                // reply, not the clickUrl that was sent.
                                JSONObject details = response.getJSONObject("details");
                                String mStatus = details.getString("status");
                                if (mStatus.equalsIgnoreCase("ok")) {
                                    JSONObject dataObj = response.getJSONObject("data");
                                    String mClickUrl = dataObj.getString("clickUrl");
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mClickUrl));
                                    try {
                                        mContext.startActivity(browserIntent);
                                    } catch (ActivityNotFoundException e) {
                                        // No installed app handles this link; the tap does nothing further.
                                    }
                                } else {
                                    // A missing key throws JSONException, which is logged and
                                    // toasted. Any toasts already shown stay on screen.
                                    String message = details.getString("message");
                                    Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                    // messageBag maps each key to an array of strings, and each
                                    // string gets its own long toast after the main message. For
                                    // example, a bag with two keys holding one and two strings
                                    // gives four toasts in all.
                                    JSONObject messageBag = response.getJSONObject("messageBag");
                                    Iterator<String> iter = messageBag.keys();
                                    while (iter.hasNext()) {
                                        String key = iter.next();
                                        JSONArray myNameArray = messageBag.getJSONArray(key);
                                        for (int i = 0; i < myNameArray.length(); i++) {
                                            String errorMessages = myNameArray.getString(i);
                                            Toast.makeText(mContext, errorMessages, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // A missing or mistyped key anywhere in the reply ends up here,
                                // with the same generic toast as a failed request.
                                e.printStackTrace();
                                Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Called when the request itself fails; the error is also logged under
                            // the tag LOG.
                            Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(anError));
                        }
                    });
        } catch (
                Exception e) {
            // Catches exceptions thrown while building the request, such as from GetKey or
            // DeviceId. These are only logged, and no toast is shown.
            Log.i("TAG", String.valueOf(e));
        }
    }
    //End Click Url
CallbackInterface callbackInterface = () -> {
    // Sends with the shared fields, so it posts whichever offer was tapped last. A tap on another
    // row before this runs changes what it sends.
    GetClickUrl(clickUrl, desc, eventId);
};
}
