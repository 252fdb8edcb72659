/*
 * Shows two giveaway lists, free-entry and points-entry, in two RecyclerViews. Both lists are
 * filled from either the active-giveaways endpoint or the recently-ended endpoint, depending on
 * which tab is selected, and the wallet amount is updated from the same response. Before fetching,
 * each load asks Support_class.isTokenExpired and fetches straight away only when it returns
 * false. The static methodCallback records which action is pending, and callbackInterface, which
 * is handed to isTokenExpired and closeDrawer, replays that action. The participate image sets
 * isParticipate, so the next successful active load scrolls down to the points list.
 */
package com.landavex.All_CoReg_giveaway;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landavex.All_CoReg_giveaway.Adapters.Adapter_free_entry_giveaway;
import com.landavex.All_CoReg_giveaway.Adapters.Adapter_free_entry_giveaways_ended;
import com.landavex.All_CoReg_giveaway.Adapters.Adapter_points_entry_giveaway;
import com.landavex.All_CoReg_giveaway.Adapters.Adapter_points_entry_giveaway_recently_ended;
import com.landavex.All_CoReg_giveaway.Models_All_CoReg.CoregGiveaway;
import com.landavex.All_CoReg_giveaway.Models_All_CoReg.Data;
import com.landavex.All_CoReg_giveaway.Models_All_CoReg.PointsGiveaway;
import com.landavex.Container_after_login_acivity;
import com.landavex.Menu_profile.Menu_profile_fragment;
import com.landavex.Points_history.Points_history_fragment;
import com.landavex.Privacy.Privacy_activity;
import com.landavex.Privacy.Terms;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;
import com.safedk.android.utils.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class All_CoReg_giveaway_fragment extends Fragment {

    /**
     * Inflated only once; a later onCreateView on the same instance returns this same view rather
     * than a fresh layout.
     */
    private View fragView;
    private Context mContext;

    @BindView(R.id.rec_list_free_entry)
    RecyclerView recListFreeEntry;
    private Adapter_free_entry_giveaway adapterFreeEntryGiveaway;
    private Adapter_free_entry_giveaways_ended adapterFreeEntryGiveawayEnded;
    /**
     * Each successful response replaces these four lists wholesale with the parsed ones; nothing
     * is appended.
     */
    private List<CoregGiveaway> listCoRegGiveaway = new ArrayList<>();
    private List<PointsGiveaway> listPointsGiveaway = new ArrayList<>();
    private List<com.landavex.All_CoReg_giveaway.Models_ended_giveaways.CoregGiveaway> listCoRegGiveawayEnded = new ArrayList<>();
    private List<com.landavex.All_CoReg_giveaway.Models_ended_giveaways.PointsGiveaway> listPointsGiveawayEnded = new ArrayList<>();


    @BindView(R.id.rec_list_points_entry)
    RecyclerView recListPointsEntry;
    private Adapter_points_entry_giveaway adapterPointsEntryGiveaway;
    private Adapter_points_entry_giveaway_recently_ended adapterPointsEntryGiveawayRecentlyEnded;
    @BindView(R.id.lin_wallet)
    LinearLayout linGoToWithdraw;

    @BindView(R.id.ic_logo_landavex)
    ImageView imgLogo;
    @BindView(R.id.img_menu)
    ImageView imgMenu;
    @BindView(R.id.img_my_account)
    ImageView imgMyAccount;

    @BindView(R.id.tv_wallet_value)
    TextView tvWallet;
    /**
     * Last result of Support_class.isTokenExpired; each load checks it again before any request is
     * sent.
     */
    private boolean isExp = true;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_terms)
    TextView tvTerms;
    @BindView(R.id.tv_reserved)
    TextView tvReserved;
    @BindView(R.id.tv_active)
    TextView tvActive;
    @BindView(R.id.tv_ended)
    TextView tvEnded;
    @BindView(R.id.lin_participate)
    LinearLayout linParticipate;
    @BindView(R.id.img_participate)
    ImageView imgParticipate;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    private static String VungleID = "";
    /**
     * Static, so it is shared by every instance of this fragment; it holds "Get_data",
     * "GetDataRecentlyEnded" or "Close_menu", the action callbackInterface replays.
     */
    private static String methodCallback = "Get_data";
    /**
     * 1 means the next successful Get_data should scroll to the points list; Get_data resets it to
     * 0 once it has scheduled that scroll.
     */
    private int isParticipate = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A reused fragView keeps its old view state, but it is still rebound and reloaded below.
        if (fragView == null) {
            fragView = inflater.inflate(R.layout.all_coreg_giveaway_fragment, container,
                    false);
        }
        // Binding runs on every call, so the fields point into fragView even when the view is
        // reused.
        ButterKnife.bind(this, fragView);
        // Every handler below casts this context to Container_after_login_acivity, so the fragment
        // only works when hosted by that activity.
        mContext = fragView.getContext();
        init();
        // Reset here because the static field may still hold "Close_menu" or
        // "GetDataRecentlyEnded" from an earlier click or instance.
        methodCallback = "Get_data";
        // When the token is expired, Get_data is not called here; callbackInterface, with
        // methodCallback set to "Get_data", is handed over so it can run later.
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
        if (!isExp)
            Get_data();
        // The icon becomes a cross while the drawer call runs; "Close_menu" makes
        // callbackInterface restore the menu icon when it is invoked.
        imgMenu.setOnClickListener(v -> {
            methodCallback = "Close_menu";
            imgMenu.setImageResource(R.drawable.ic_close_cross);
            ((Container_after_login_acivity) mContext).closeDrawer(callbackInterface);
        });
        VungleID = mContext.getResources().getString(R.string.vungle_app_id);
        imgLogo.setOnClickListener(v -> ((Container_after_login_acivity) mContext).GoToStep3());
        linGoToWithdraw.setOnClickListener(v -> ((Container_after_login_acivity) mContext).replaceFragment(new Points_history_fragment()));
        imgMyAccount.setOnClickListener(v -> ((Container_after_login_acivity) mContext).replaceFragment(new Menu_profile_fragment()));
        tvPrivacy.setOnClickListener(v -> safeStartActivity(this, new Intent(mContext, Privacy_activity.class)));
        tvTerms.setOnClickListener(v -> safeStartActivity(this, new Intent(mContext, Terms.class)));
        // The year is read from the device clock each time the view is created.
        tvReserved.setText("© LandaVex, " + Calendar.getInstance().get(Calendar.YEAR) + ". All Rights Reserved.");

        tvActive.setOnClickListener(v -> SetActive());

        // The Ended tab swaps the highlight to itself and loads the ended lists into the same two
        // RecyclerViews that the active lists use.
        tvEnded.setOnClickListener(v -> {
            tvActive.setTextColor(Color.BLACK);
            tvActive.setBackgroundResource(android.R.color.transparent);
            tvEnded.setTextColor(Color.WHITE);
            tvEnded.setBackgroundResource(R.drawable.back_button_green);
            methodCallback = "GetDataRecentlyEnded";
            isExp = Support_class.isTokenExpired(mContext, callbackInterface);
            if (!isExp)
                GetDataRecentlyEnded();
        });

        // Forces the Active tab and marks the load so that, once it succeeds, the page scrolls to
        // the points list.
        imgParticipate.setOnClickListener(v->{
            isParticipate = 1;
            SetActive();
        });
        return fragView;
    }

    /**
     * Highlights the Active tab, clears the Ended one, and reloads the active lists under the same
     * token check as onCreateView.
     */
    private void SetActive(){
        tvEnded.setTextColor(Color.BLACK);
        tvEnded.setBackgroundResource(android.R.color.transparent);
        tvActive.setTextColor(Color.WHITE);
        tvActive.setBackgroundResource(R.drawable.back_button_green);
        methodCallback = "Get_data";
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
        if (!isExp)
            Get_data();
    }

    /**
     * Runs the action named by methodCallback at the moment it is invoked; any other value does
     * nothing.
     */
    CallbackInterface callbackInterface = () -> {
        switch (methodCallback) {
            case "Get_data":
                Get_data();
                break;
            case "GetDataRecentlyEnded":
                GetDataRecentlyEnded();
                break;
            case "Close_menu":
                imgMenu.setImageResource(R.drawable.menu_icon);
                break;
        }
    };

    /**
     * The scroll is posted 200 ms later, so the points list has been laid out and getTop gives its
     * final offset inside the scroll view. Together with the 500 ms timer in Get_data, the scroll
     * starts about 700 ms after the response.
     */
    private final void focusOnView() {
        nestedScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.smoothScrollTo(0, recListPointsEntry.getTop());
            }
        }, 200);
    }

    /**
     * Nested scrolling is off on both lists, so they scroll with the outer NestedScrollView
     * instead of on their own.
     */
    private void init() {
        recListFreeEntry.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recListFreeEntry.setNestedScrollingEnabled(false);
        recListPointsEntry.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recListPointsEntry.setNestedScrollingEnabled(false);
    }

    /**
     * Shows the loader, then fetches the active giveaways; on any reported status other than ok,
     * or on a network error, the loader is hidden and a toast is shown.
     */
    private void Get_data() {
        ((Container_after_login_acivity) mContext).ShowLoader();
        try {
            String Password = Support_class.GetKey(mContext);
            // The participate banner is hidden for the active view; only GetDataRecentlyEnded
            // shows it.
            linParticipate.setVisibility(View.GONE);
            // The URL is head_url joined with the giveaways string resource, and the bearer token
            // comes from Support_class.GetKey.
            AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.giveaways))
                    .addHeaders("Authorization", "Bearer " + Password)
                    .addHeaders("appVersion", "11.1")
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(final JSONObject response) {
                    try {
                        // Success is read from details.status and compared without regard to case,
                        // so "OK" and "ok" both count.
                        String status = response.getJSONObject("details").getString("status");
                        if (status.equalsIgnoreCase("ok")) {
                            try {
                                JSONObject object = response.getJSONObject("data");
                                Gson gson = new Gson();
                                // The data object is serialised back to a string and parsed by
                                // Gson into the Data model.
                                Type type = new TypeToken<Data>() {
                                }.getType();
                                Data data = gson.fromJson(String.valueOf(object), type);
                                listCoRegGiveaway = data.getCoregGiveaways();
                                listPointsGiveaway = data.getPointsGiveaways();
                                // New adapters are built and set on each load instead of updating
                                // the old ones, so each list shows exactly the latest response.
                                adapterFreeEntryGiveaway = new Adapter_free_entry_giveaway(mContext, listCoRegGiveaway);
                                recListFreeEntry.setAdapter(adapterFreeEntryGiveaway);
                                adapterPointsEntryGiveaway = new Adapter_points_entry_giveaway(mContext, listPointsGiveaway);
                                recListPointsEntry.setAdapter(adapterPointsEntryGiveaway);
                                // The 500 ms timer ignores its 100 ms ticks and only calls
                                // focusOnView when it finishes; the loader is hidden right away in
                                // both branches.
                                if (isParticipate == 1){
                                    isParticipate = 0;
                                    new CountDownTimer(500, 100) {
                                        public void onTick(long millisUntilFinished) {}
                                        public void onFinish() {
                                            focusOnView();
                                        }
                                    }.start();
                                    ((Container_after_login_acivity) mContext).HideLoader();
                                } else {
                                    ((Container_after_login_acivity) mContext).HideLoader();
                                }

                                // The wallet is read after the lists are shown; if it is missing,
                                // the inner catch logs the error and the lists stay while the
                                // wallet text keeps its old value.
                                JSONObject jsonObjectWallet = object.getJSONObject("wallet");
                                String amount = jsonObjectWallet.getString("amount");
                                tvWallet.setText(amount);
                            } catch (Exception e) {
                                Log.i("Step2_list", String.valueOf(e));
                            }
                        } else {
                            ((Container_after_login_acivity) mContext).HideLoader();
                            // messageBag maps each key to an array of strings, and each string
                            // gets its own long toast; for example, two keys holding one message
                            // each give two toasts.
                            JSONObject message = response.getJSONObject("messageBag");
                            Iterator iterator = message.keys(); // Get all keys
                            while (iterator.hasNext()) {
                                String key = (String) iterator.next();
                                JSONArray jsonArray = message.getJSONArray(key); // get Array of specified  key
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String errorMsg = jsonArray.getString(i);
                                    Toast.makeText(mContext, errorMsg, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    } catch (JSONException e1) {
                        // Reached when details or messageBag is absent or malformed; nothing is
                        // shown to the user in this case.
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError error) {
                    ((Container_after_login_acivity) mContext).HideLoader();
                    // Any network or HTTP error gets the same generic message; the error itself
                    // only goes to the log.
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    Log.i("LOG", String.valueOf(error));
                }
            });
        } catch (Exception e) {
            // Catches failures while building or sending the request, such as errors from GetKey.
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Same flow as Get_data, but it uses the giveaways_ended endpoint, the ended-giveaway models
     * and the ended adapters.
     */
    private void GetDataRecentlyEnded() {
        ((Container_after_login_acivity) mContext).ShowLoader();
        try {
            String Password = Support_class.GetKey(mContext);
            AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.giveaways_ended))
                    .addHeaders("Authorization", "Bearer " + Password)
                    .addHeaders("appVersion", "11.1")
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(final JSONObject response) {
                    try {
                        String status = response.getJSONObject("details").getString("status");
                        if (status.equalsIgnoreCase("ok")) {
                            try {
                                JSONObject object = response.getJSONObject("data");
                                Gson gson = new Gson();
                                Type type = new TypeToken<com.landavex.All_CoReg_giveaway.Models_ended_giveaways.Data>() {
                                }.getType();
                                com.landavex.All_CoReg_giveaway.Models_ended_giveaways.Data data = gson.fromJson(String.valueOf(object), type);
                                listCoRegGiveawayEnded = data.getCoregGiveaways();
                                listPointsGiveawayEnded = data.getPointsGiveaways();
                                adapterFreeEntryGiveawayEnded = new Adapter_free_entry_giveaways_ended(mContext, listCoRegGiveawayEnded);
                                recListFreeEntry.setAdapter(adapterFreeEntryGiveawayEnded);
                                // An empty ended points list shows the participate banner; this
                                // method never hides it again, so it stays until Get_data runs.
                                if (listPointsGiveawayEnded.size() == 0)
                                    linParticipate.setVisibility(View.VISIBLE);
                                adapterPointsEntryGiveawayRecentlyEnded = new Adapter_points_entry_giveaway_recently_ended(mContext, listPointsGiveawayEnded);
                                recListPointsEntry.setAdapter(adapterPointsEntryGiveawayRecentlyEnded);
                                ((Container_after_login_acivity) mContext).HideLoader();
                                // As in Get_data, a missing wallet object only logs the error,
                                // after the loader has already been hidden.
                                JSONObject jsonObjectWallet = object.getJSONObject("wallet");
                                String amount = jsonObjectWallet.getString("amount");
                                tvWallet.setText(amount);
                            } catch (Exception e) {
                                Log.i("Step2_list", String.valueOf(e));
                            }
                        } else {
                            ((Container_after_login_acivity) mContext).HideLoader();
                            JSONObject message = response.getJSONObject("messageBag");
                            Iterator iterator = message.keys(); // Get all keys
                            while (iterator.hasNext()) {
                                String key = (String) iterator.next();
                                JSONArray jsonArray = message.getJSONArray(key); // get Array of specified  key
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String errorMsg = jsonArray.getString(i);
                                    Toast.makeText(mContext, errorMsg, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError error) {
                    ((Container_after_login_acivity) mContext).HideLoader();
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    Log.i("LOG", String.valueOf(error));
                }
            });
        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

    // Logs the call and starts the activity, ignoring a null intent
    public static void safeStartActivity(All_CoReg_giveaway_fragment fragment, Intent intent) {
        // The log line is written before the null check, so a null intent is logged too but never
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/landavex/All_CoReg_giveaway/All_CoReg_giveaway_fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
