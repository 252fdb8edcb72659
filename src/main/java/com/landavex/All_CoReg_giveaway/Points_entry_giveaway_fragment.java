/*
 * Shows one points-based giveaway, loads its details from the server, and lets the user spend
 * points to enter it. onCreateView binds the views, reads the event id from the arguments and
 * wires the buttons. Loading and registering both first pass through Support_class.isTokenExpired,
 * which is handed callbackInterface, and the shared methodCallback field decides which request
 * that callback runs. Get_data fills the views and may disable the enter button;
 * Register_in_points posts the entry and on success reloads through the same check. The breakdown
 * button copies the loaded prize list into another model type and opens Prize_breakdown_fragment
 * with it.
 */
package com.landavex.All_CoReg_giveaway;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landavex.All_CoReg_giveaway.Models_point_giveaway.Data;
import com.landavex.All_CoReg_giveaway.Models_point_giveaway.PrizeBreakdown;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Points_entry_giveaway_fragment extends Fragment {
    private View fragView;
    private Context mContext;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_rules)
    TextView tvRules;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_item)
    ImageView imgItem;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_participantsRegistered)
    TextView tvParticipantsRegistered;
    @BindView(R.id.tv_participantsLeft)
    TextView tvParticipantsLeft;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.btn_price_to_enter)
    Button btnPrizeToEnter;
    @BindView(R.id.btn_prize_breakdown)
    Button btnPrizeBreakdown;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    /**
     * Defaults to "0" when no argument is supplied; it is appended to the load, register and share
     * URLs.
     */
    private String eventId = "0";
    /**
     * Result of the latest token check; a request runs directly only when this is false.
     */
    private boolean isExp = true;
    /**
     * Starts empty, so pressing the breakdown button before data arrives opens an empty list;
     * Get_data replaces it with the server's list.
     */
    private List<PrizeBreakdown> listPrizeBreakDown=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated only on the first call and reused if onCreateView runs again on the
        // same instance, so the bindings below are reapplied to the same widgets.
        if (fragView == null)
            fragView = inflater.inflate(R.layout.points_entry_giveaway_fragment, container, false);
        // Must run before any @BindView field is used below, since until then those fields are
        // null.
        ButterKnife.bind(this, fragView);
        mContext = fragView.getContext();
        try {
            Bundle b = getArguments();
            if (b != null) {
                // A missing key yields "0" rather than null.
                eventId = b.getString("eventId", "0");
            }
        } catch (Exception e) {
        }
        // The hosting context has to be a Container_after_login_acivity for this cast to succeed.
        imgBack.setOnClickListener(view -> ((Container_after_login_acivity) mContext).onBackPressed());
        tvRules.setPaintFlags(tvRules.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Returning true consumes every touch, so the bar only displays progress and cannot be
        // dragged.
        seekBar.setOnTouchListener((v, event) -> true);
        tvRules.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://prizehub.example/giveawayrules.php?id=19"));
            startActivity(browserIntent);
        });
        // methodCallback is set to "Get_data", so a callback reached through this check reloads
        // the data.
        methodCallback = "Get_data";
        // When the token is still valid the data loads at once; otherwise nothing loads here and
        // the check holds callbackInterface.
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
        if (!isExp) {
            Get_data();
        }
        btnPrizeBreakdown.setOnClickListener(view -> {
            Fragment nextFrag = new Prize_breakdown_fragment();
            Bundle bundle = new Bundle();
            // The breakdown screen takes the free-giveaway PrizeBreakdown type, so each points
            // entry is copied: its value and its start/end line are kept and the remaining
            // constructor arguments get an empty string and two zeros.
            List<com.landavex.All_CoReg_giveaway.Models_free_giveaway.PrizeBreakdown> mList=new ArrayList<>();
            for(int i=0;i<listPrizeBreakDown.size();i++){
                com.landavex.All_CoReg_giveaway.Models_free_giveaway.PrizeBreakdown prizeBreakdown=
                        new com.landavex.All_CoReg_giveaway.Models_free_giveaway.PrizeBreakdown(
                                listPrizeBreakDown.get(i).getValue(),
                                "",
                                0,
                                0,
                                listPrizeBreakDown.get(i).getPrizeStartsEndsLine()
                        );
                mList.add(prizeBreakdown);
            }
            // ArrayList implements Serializable, so this cast holds; Prize_breakdown_fragment
            // reads the list back under the same key.
            bundle.putSerializable("listPrizeBreakDown", (Serializable) mList);
            nextFrag.setArguments(bundle);
            ((Container_after_login_acivity) mContext).replaceFragment(nextFrag);
        });

        btnShare.setOnClickListener(view -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The shared text is just the giveaway link built from eventId.
            String shareBody = "https://prizehub.example/points-giveaway.php?id=" + eventId;
            String shareSub = "Join me on PrizeHub";
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // The chooser lets the user pick the sending app every time.
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        });


        btnPrizeToEnter.setOnClickListener(view -> {
            // Set before the token check so that a callback after a refresh repeats registration
            // instead of reloading.
            methodCallback = "Register_in_points";
            isExp = Support_class.isTokenExpired(mContext, callbackInterface);
            if (!isExp) {
                Register_in_points();
            }
        });
        return fragView;
    }

    /**
     * Names the request that callbackInterface repeats; callers set it just before each token
     * check.
     */
    private String methodCallback ="Get_data";
    /**
     * Passed to the token check; a methodCallback value other than the two names below does
     * nothing.
     */
    CallbackInterface callbackInterface = () -> {
        switch (methodCallback) {
            case "Register_in_points":
                Register_in_points();
                break;
            case "Get_data":
                Get_data();
                break;
        }
    };

    /**
     * Fetches the giveaway for eventId with the bearer token. On an "ok" status the prize list is
     * parsed with Gson into Data, while every other field is read straight from the JSON; any
     * other status shows each message from messageBag as a toast.
     */
    private void Get_data() {
        try {
            String tokenKey = Support_class.GetKey(mContext);
            AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.get_points_giveaway) + eventId)
                    .addHeaders("Authorization", "Bearer " + tokenKey)
                    .addHeaders("appVersion", "11.1")
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject jsonObject = response.getJSONObject("details");
                                String statusDetais = jsonObject.getString("status");
                                // The status is compared ignoring case, so "OK" and "ok" both
                                // count as success.
                                if (statusDetais.equalsIgnoreCase("ok")) {
                                    try {
                                        JSONObject dataObject = response.getJSONObject("data");
                                        Gson gson = new Gson();
                                        Type dataType = new TypeToken<Data>() {
                                        }.getType();
                                        Data data = gson.fromJson(String.valueOf(dataObject), dataType);

                                        // Only the prize list is taken from the Gson model; the
                                        // views below read the raw JSON object.
                                        listPrizeBreakDown = data.getGiveawayPoint().getPrizeBreakdown();

                                        // With no prizes the breakdown button is hidden; nothing
                                        // in this method shows it again.
                                        if (listPrizeBreakDown.size() == 0) {
                                            btnPrizeBreakdown.setVisibility(View.GONE);
                                        }

                                        String path,path_server;
                                        JSONObject jsonObjectGiveaway_points = dataObject.getJSONObject("giveawayPoint");
                                        path_server=jsonObjectGiveaway_points.getString("backgroundImg");
                                        if (path_server.contains("http") == false)
                                            path = "http://" + path_server;
                                        else
                                            path = path_server;
                                        Glide.with(mContext).load(path).into(imgItem);

                                        String title = jsonObjectGiveaway_points.getString("name");
                                        tvTitle.setText(title);

                                        String subtitle = jsonObjectGiveaway_points.getString("subtitle");
                                        tvSubtitle.setText(subtitle);

                                        int participantsLeft = jsonObjectGiveaway_points.getInt("participantsLeft");
                                        int participantsRegistered = jsonObjectGiveaway_points.getInt("participantsRegistered");
                                        tvParticipantsLeft.setText(String.valueOf(participantsLeft));
                                        tvParticipantsRegistered.setText(String.valueOf(participantsRegistered));

                                        tvSubtitle.setText(jsonObjectGiveaway_points.getString("subtitle"));
                                        // The bar's range is all slots and its fill is the taken
                                        // ones; for example 30 registered and 70 left gives max
                                        // 100 and progress 30, so the bar is 30% full.
                                        seekBar.setMax(participantsLeft + participantsRegistered);
                                        seekBar.setProgress(participantsRegistered);

                                        // The description arrives as HTML markup and is rendered
                                        // into styled text.
                                        Spanned first = Html.fromHtml(jsonObjectGiveaway_points.getString("description"));
                                        tvDescription.setText(first);

                                        // The label joins the enter_now string, the entry cost and
                                        // the points string, each separated by a space.
                                        btnPrizeToEnter.setText(mContext.getResources().getString(R.string.enter_now) + " " + jsonObjectGiveaway_points.getString("priceToEnter") + " " + mContext.getResources().getString(R.string.points_string));


                                        // Strictly greater only: a cost of 50 with a wallet of 49
                                        // disables the button, while 50 against 50 leaves it
                                        // enabled.
                                        if (jsonObjectGiveaway_points.getInt("priceToEnter") > dataObject.getJSONObject("wallet").getInt("amount")) {
                                            btnPrizeToEnter.setBackgroundResource(R.drawable.circle_gray);
                                            btnPrizeToEnter.setText(mContext.getResources().getString(R.string.not_enough_money));
                                            btnPrizeToEnter.setTextColor(Color.parseColor("#838383"));
                                            btnPrizeToEnter.setEnabled(false);
                                        }

                                        // Checked after the wallet test, so when both apply the
                                        // reached-limit look and text replace the not-enough one.
                                        // With entriesPerUser 1 and userParticipatedTimes 1 the
                                        // button is disabled.
                                        int entriesPerUser = jsonObjectGiveaway_points.getInt("entriesPerUser");
                                        int userParticipatedTimes = jsonObjectGiveaway_points.getInt("userParticipatedTimes");
                                        if(userParticipatedTimes>= entriesPerUser) {
                                            btnPrizeToEnter.setBackgroundResource(R.drawable.back_white_button_stroke_green);
                                            btnPrizeToEnter.setText(mContext.getResources().getString(R.string.reached_limit));
                                            btnPrizeToEnter.setTextColor(Color.parseColor("#4BB227"));
                                            btnPrizeToEnter.setEnabled(false);
                                        }

                                    } catch (Exception e) {
                                        // Any parsing or view error is only logged; views set
                                        // before the failing step keep their new values and later
                                        // ones stay as they were.
                                        Log.i("Step2_list", String.valueOf(e));
                                    }
                                } else {
                                    String statusResponse = jsonObject.getString("message");
                                    // Each key of messageBag maps to an array of messages, and
                                    // every message gets its own long toast.
                                    JSONObject jsonObjectMessage = response.getJSONObject("messageBag");
                                    Iterator<String> keys = jsonObjectMessage.keys();
                                    while (keys.hasNext()) {
                                        String keyName = keys.next();
                                        JSONArray jsonArray = jsonObjectMessage.getJSONArray(keyName);
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            String value = jsonArray.getString(i);
                                            Toast.makeText(mContext, value, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Network or HTTP failures show one generic toast and are logged.
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(anError));

                        }
                    });
        } catch (Exception e) {
            // Errors while building the request, such as reading the stored key, are only logged
            // and no request is sent.
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Posts an entry to the register endpoint (eventId followed by "/register"), sending the token
     * header and the device id as a form parameter.
     */
    private void Register_in_points() {
        try {
            String tokenKey = Support_class.GetKey(mContext);
            String deviceId = Support_class.DeviceId(mContext);
            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.register_points_giveaway) + eventId + "/register")
                    .addHeaders("Authorization", "Bearer " + tokenKey)
                    .addHeaders("appVersion", "11.1")
                    .addBodyParameter("device_id", deviceId)
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        JSONObject jsonObject = response.getJSONObject("details");
                        String statusDetails = jsonObject.getString("status");
                        if (statusDetails.equalsIgnoreCase("ok")) {
                            try {
                                JSONObject jsonObjectInfo = response.getJSONObject("data");
                                String message = jsonObjectInfo.getString("message");
                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                // Reset before the recheck so that a token refresh here reloads
                                // the details instead of registering a second time.
                                methodCallback = "Get_data";
                                isExp = Support_class.isTokenExpired(mContext, callbackInterface);
                                if (!isExp)
                                    Get_data();
                            } catch (Exception e) {
                                Log.i("Step2_list", String.valueOf(e));
                            }
                        } else {
                            // Failure messages are shown exactly as in Get_data: one toast per
                            // message in messageBag.
                            JSONObject jsonObjectMessage = response.getJSONObject("messageBag");
                            Iterator<String> keys = jsonObjectMessage.keys();
                            while (keys.hasNext()) {
                                String keyName = keys.next();
                                JSONArray jsonArray = jsonObjectMessage.getJSONArray(keyName);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String value = jsonArray.getString(i);
                                    Toast.makeText(mContext, value, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    Log.i("LOG", String.valueOf(anError));

                }
            });
        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

}
