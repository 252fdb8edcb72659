/*
 * Shows one offer's details passed in as arguments and, when the points button is tapped, asks the
 * server to create the offer click and opens the returned link. onCreateView reads ten string
 * arguments with empty defaults and fills the views. It loads the image with Glide into either the
 * header or the item view, depending on the category. Each tap checks the token and calls
 * GetClickUrl if the token is valid. callbackInterface points to GetClickUrl, so the expired-token
 * path can repeat the same request.
 */
package com.landavex.Shop_and_earn_cash_back.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class One_offer_shop_fragment extends Fragment {

    private View fragView;
    private Context mContext;
    @BindView(R.id.img_back) ImageView imgBack;
    @BindView(R.id.tv_name) TextView tvHead;
    @BindView(R.id.tv_desc) TextView tvDesc;
    @BindView(R.id.img_head) ImageView imgHead;
    @BindView(R.id.btn_points) Button btnPoints;
    @BindView(R.id.tv_lead_count) TextView tvLeadCount;
    @BindView(R.id.tv_instant) TextView tvInstant;
    @BindView(R.id.img_item) ImageView imgItem;
    private String name = "";
    private String desc = "";
    private String imgUrl = "";
    private String creditDelay = "";
    private String leadCount = "";
    private String currencyCount = "";
    private String categoryName = "";
    private String clickUrl = "";
    private String offerId = "";
    private String eventId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (fragView == null) {
            fragView = inflater.inflate(R.layout.offer_requirements_fragment, container, false);
        }

        ButterKnife.bind(this, fragView);
        mContext = fragView.getContext();

        // Without arguments every value stays an empty string, so the views show blank text and
        // Glide receives an empty URL.
        Bundle args = getArguments();
        if (args != null) {
            clickUrl = args.getString("clickUrl","");
            offerId = args.getString("offerId","");
            eventId = args.getString("eventId","");
            name = args.getString("name","");
            desc = args.getString("desc","");
            imgUrl = args.getString("imgUrl","");
            creditDelay = args.getString("creditDelay","");
            leadCount = args.getString("leadCount","");
            currencyCount = args.getString("currencyCount","");
            categoryName = args.getString("categoryName","");
        }

        mContext.getResources().getDimensionPixelSize(R.dimen.corner_radius);
        // Case-insensitive match: "Watch Videos" routes the image into imgItem and removes the
        // header image from layout, while any other category fills imgHead.
        if (!categoryName.equalsIgnoreCase("watch videos")){
            Glide.with(mContext).load(imgUrl).into(imgHead);
        }else {
            Glide.with(mContext).load(imgUrl).into(imgItem);
            imgHead.setVisibility(View.GONE);
        }
        imgHead.setClipToOutline(true);
        tvHead.setText(name);
        tvDesc.setText(desc);
        // The button shows the currency count and also triggers the click request.
        btnPoints.setText(currencyCount);
        tvLeadCount.setText(leadCount);
        tvInstant.setText(creditDelay);

        imgBack.setOnClickListener(view -> ((Container_after_login_acivity)mContext).onBackPressed());
        btnPoints.setOnClickListener(view -> {
            // The token is checked on every tap, so a tap after expiry goes through the callback
            // path instead of posting directly.
            boolean isExp = Support_class.isTokenExpired(mContext, callbackInterface);
            if (!isExp) {
                GetClickUrl();
            }
        });

        return fragView;
    }


    /**
     * Posts a form to the URL built from the two string resources, with a bearer token and the
     * device id. The form carries clickUrl, offerId, the offer name as description, and eventId. A
     * success status opens the returned clickUrl, and any other status shows each server message
     * as a toast.
     */
    private void GetClickUrl() {
        try {
            String token = Support_class.GetKey(mContext);
            String deviceId = Support_class.DeviceId(mContext);
            AndroidNetworking.post(mContext.getString(R.string.head_url)+mContext.getString(R.string.create_offer_url))
                    .addHeaders("Authorization", "Bearer " + token)
                    .addHeaders("appVersion", "11.1")
                    .addBodyParameter("clickUrl", clickUrl)
                    .addBodyParameter("offerId", offerId)
                    .addBodyParameter("description", name)
                    .addBodyParameter("eventId", eventId)
                    .addBodyParameter("device_id", deviceId)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject o) {
                            JSONArray jsonArray;
                            JSONObject object;
                            try {
                                // A missing "details" or "status" throws JSONException, which is
                                // printed and reported to the user with a toast.
                                if (o.getJSONObject("details").getString("status").equalsIgnoreCase("ok")){
                                    object = o.getJSONObject("data");
                                    String clickUrl = object.getString("clickUrl");

                                    // startActivity needs an attached fragment, otherwise it
                                    // throws IllegalStateException; a detached fragment only shows
                                    // a toast through the saved context.
                                    if (isAdded()){
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)));
                                        } catch (ActivityNotFoundException e) {
                                            // No installed app handles this link; the tap does nothing further.
                                        }
                                    }else {
                                        Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                                    }

                                }else {
                                    // Every message under every key becomes a separate toast, for
                                    // example {"offer":["a","b"]} shows "a" then "b".
                                    JSONObject jsonObject = o.getJSONObject("messageBag");
                                    Iterator<String> iter = jsonObject.keys();
                                    while (iter.hasNext()) {
                                        String key = iter.next();
                                        jsonArray = jsonObject.getJSONArray(key);
                                        for (int i = 0; i < jsonArray.length(); ++i) {
                                            String message = jsonArray.getString(i);
                                            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // Network and HTTP failures arrive here rather than in onResponse.
                            Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(error));
                        }
                    });
        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Bound to GetClickUrl so a callback repeats exactly the same request with the stored offer
     * fields.
     */
    CallbackInterface callbackInterface = this::GetClickUrl;

}
