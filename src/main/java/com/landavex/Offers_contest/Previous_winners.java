/*
 * Shows one of several previous-winners lists in a two-column grid, chosen by the "key" argument:
 * week, month, referral or surveys. onCreateView picks the header text and endpoint path for that
 * key, checks the stored token, and calls the matching loader only if the check returns false. The
 * callbackInterface lambda maps the same key to the same loader and is what the token check and
 * the "more" row use. Each loader sends an authorized GET, parses the "data" object with Gson,
 * sets or extends its kept list and installs a fresh adapter; error replies and failures show
 * toasts. The key, urlRequest, obj, page counters and lists are fragment state shared by
 * onCreateView, the callback and the loaders.
 */
package com.landavex.Offers_contest;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landavex.Container_after_login_acivity;
import com.landavex.Offers_contest.Adapters.Adapter_leaderboard;
import com.landavex.Offers_contest.Adapters.Adapter_monthly_contest;
import com.landavex.Offers_contest.Adapters.Adapter_winners_referral;
import com.landavex.Offers_contest.Models_month_winners.MonthlyContest;
import com.landavex.Offers_contest.Models_month_winners_referral.WeeklyContestReferral;
import com.landavex.Offers_contest.Models_weekly_winners.Data;
import com.landavex.Offers_contest.Models_weekly_winners.WeeklyContest;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support.ItemOffsetDecoration;
import com.landavex.Support_class;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Previous_winners extends Fragment {
    /**
     * Filled by ButterKnife.bind in onCreateView through the generated
     * Previous_winners_ViewBinding.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rec_list_leader_board)
    RecyclerView recListLeaderBord;
    @BindView(R.id.lin_more_pending)
    LinearLayout linMorePending;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;


    /**
     * One list per loader. A loader replaces its list while the list is empty and appends
     * afterwards, and onCreateView resets all three so a recreated view starts empty.
     */
    private List<WeeklyContest> listWeek = new ArrayList<>();
    private List<MonthlyContest> listMonthly = new ArrayList<>();
    private List<WeeklyContestReferral> listMonthlyReferral = new ArrayList<>();
    protected Context mContext;
    private Adapter_leaderboard adapterLeaderboard;
    private Adapter_monthly_contest adapterMonthlyContest;
    private Adapter_winners_referral adapterMonthlyContestReferrals;
    /**
     * Selects which list is shown. It stays empty if no arguments bundle is supplied, in which
     * case no switch case matches and nothing loads.
     */
    private String key = "";
    /**
     * Endpoint path that every loader appends to the head_url base; onCreateView sets it per key
     * before any request.
     */
    private String urlRequest = "";
    /**
     * Paging counters read by the "more" row; currentPage is reset to 0 on each onCreateView.
     */
    private int currentPage = 0, totalPages = 0;
    /**
     * Page object handed to the loaders; CreateJSONObject replaces it before a "more" load.
     */
    private JSONObject obj = new JSONObject();
    /**
     * Last result of the token check; a request is sent directly only when it is false.
     */
    private boolean isExp = true;
    /**
     * Kept across view recreations, so the layout is inflated once per fragment instance and
     * reused afterwards.
     */
    private View fragView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating only when fragView is null means a fragment coming back from the back stack
        // reuses its old view. All setup below must therefore tolerate running again on the same
        // views.
        if (fragView == null) {
            fragView = inflater.inflate(R.layout.leaderboard_fragment, container, false);
        }
        // Binding runs on every call, so the annotated fields point at fragView again even when it
        // was reused.
        ButterKnife.bind(this, fragView);
        mContext = fragView.getContext();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // A bundle without a "key" entry falls back to the weekly list; a missing bundle
            // leaves key empty.
            key = bundle.getString("key", "week");
        }

        linMorePending.setOnClickListener(view -> {
            // Advances only while currentPage is below totalPages. For example, with 3 pages,
            // clicks move 0 to 1, 2, 3 and then stop. This loads the list that matches key.
            if (currentPage < totalPages) {
                // Incremented before the page object is built, so the page requested is the one
                // after the last loaded.
                currentPage++;
                CreateJSONObject(currentPage, totalPages);
                // The token is checked again on each click rather than relying on the result from
                // the first load.
                isExp = Support_class.isTokenExpired(mContext, callbackInterface);
                if (!isExp)
                    callbackInterface.MakeRequestCallBack();
            }
        });
        imgBack.setOnClickListener(view -> {
            ((Container_after_login_acivity) mContext).onBackPressed();
        });
        // Two columns, so winners are laid out in pairs rather than one per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recListLeaderBord.setLayoutManager(layoutManager);
        // Stops the list from taking part in nested scrolling with its parent.
        recListLeaderBord.setNestedScrollingEnabled(false);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        // The count check keeps a reused fragView from gaining one more offset decoration, and so
        // wider gaps, on each onCreateView.
        if (recListLeaderBord.getItemDecorationCount() == 0) {
            recListLeaderBord.addItemDecoration(itemDecoration);
        }
        // Fresh lists make each loader take its replace branch on the first response, so a
        // recreated view does not show items twice.
        listWeek = new ArrayList<>();
        listMonthly = new ArrayList<>();
        listMonthlyReferral = new ArrayList<>();
        currentPage = 0;
        obj = new JSONObject();
        // Default path; every case below overwrites it, so it only remains when the key matches
        // none of them.
        urlRequest = mContext.getString(R.string.weekly_winners);


        // Each case sets the title and endpoint, then loads at once only if the token check
        // returns false. Month, referral and surveys share the month title. Referral and surveys
        // also share the referral loader and model and differ only in the path.
        switch (key) {
            case "week":
                tvHeadName.setText(mContext.getResources().getString(R.string.previous_week_winners));
                urlRequest = mContext.getString(R.string.weekly_winners);
                isExp = Support_class.isTokenExpired(mContext, callbackInterface);
                if (!isExp)
                    Get_data_weekly(obj);
                break;
            case "month":
                tvHeadName.setText(mContext.getResources().getString(R.string.previous_month_winners));
                urlRequest = mContext.getString(R.string.monthly_winners);
                isExp = Support_class.isTokenExpired(mContext, callbackInterface);
                if (!isExp)
                    Get_data_monthly(obj);
                break;
            case "referral":
                tvHeadName.setText(mContext.getResources().getString(R.string.previous_month_winners));
                urlRequest = mContext.getString(R.string.monthly_winners_referral);
                isExp = Support_class.isTokenExpired(mContext, callbackInterface);
                if (!isExp)
                    Get_data_monthly_referrals(obj);
                break;
            case "surveys":
                tvHeadName.setText(mContext.getResources().getString(R.string.previous_month_winners));
                urlRequest = mContext.getString(R.string.get_contests_contests_surveys_winners);
                isExp = Support_class.isTokenExpired(mContext, callbackInterface);
                if (!isExp)
                    Get_data_monthly_referrals(obj);
                break;
        }

        return fragView;
    }


    // Handed to the token check; loads the list for the current key
    CallbackInterface callbackInterface = () -> {
        switch (key) {
            case "week":
                Get_data_weekly(obj);
                break;
            case "month":
                Get_data_monthly(obj);
                break;
            case "referral":
            case "surveys":
                Get_data_monthly_referrals(obj);
                break;
        }
    };

    /**
     * Requests the weekly winners and shows them with Adapter_leaderboard. The reply arrives later
     * through the listener, so the list and adapter change only after this method has returned.
     */
    private void Get_data_weekly(JSONObject obj) {
        try {
            // This local shadows the field key and holds the auth token from Support_class.GetKey.
            // The field that selects the list is not read in this method.
            String key = Support_class.GetKey(mContext);
            // Builds the URL as head_url plus urlRequest and sends the token as a Bearer
            // Authorization header.
            AndroidNetworking.get(mContext.getString(R.string.head_url) + urlRequest)
                    .addHeaders("Authorization", "Bearer " + key)
                    .addHeaders("appVersion", "11.1")
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // A reply without a details object or status string throws
                                // JSONException, which the outer catch only prints, so nothing is
                                // shown to the user.
                                String status = response.getJSONObject("details").getString("status");
                                // The status compare ignores case, so "OK" and "ok" both count as
                                // success; any other value is treated as an error reply carrying
                                // messageBag.
                                if (status.equalsIgnoreCase("ok")) {
                                    try {
                                        JSONObject jsonObject = response.getJSONObject("data");
                                        Gson gson = new Gson();
                                        // The anonymous TypeToken subclass captures the weekly
                                        // Data type, so Gson maps the "data" object into it.
                                        Type type = (Type) new TypeToken<Data>() {
                                        }.getType();
                                        Data setGetFeed = gson.fromJson(String.valueOf(jsonObject), type);
                                        // The first page takes the parsed list object itself, and
                                        // later pages append to it. Example: a first reply with 10
                                        // entries sets listWeek to those 10, and a second reply of
                                        // 10 grows it to 20.
                                        if (listWeek.size() != 0) {
                                            listWeek.addAll(setGetFeed.getWeeklyContests());
                                        } else {
                                            listWeek = setGetFeed.getWeeklyContests();
                                        }


                                        // A new adapter is built and set for every reply rather
                                        // than notifying the old one, so the grid rebinds the
                                        // whole accumulated list.
                                        adapterLeaderboard = new Adapter_leaderboard(mContext, listWeek);
                                        recListLeaderBord.setAdapter(adapterLeaderboard);
                                    } catch (Exception e) {
                                        Log.i("Step2_list", String.valueOf(e));
                                    }
                                } else {
                                    // Error replies carry messageBag as an object whose values are
                                    // string arrays, and every string becomes its own long toast.
                                    // Example: {"page":["a","b"],"x":["c"]} gives three toasts.
                                    JSONObject jsonObject = response.getJSONObject("messageBag");
                                    Iterator<String> keys = jsonObject.keys();
                                    while (keys.hasNext()) {
                                        // Shadows the other key variables; here it is only the
                                        // messageBag field name.
                                        String key = keys.next();
                                        JSONArray jsonArray = jsonObject.getJSONArray(key);
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            String errorText = jsonArray.getString(i);
                                            Toast.makeText(mContext, errorText, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Request failures get one generic toast, and the error detail is only
                            // logged.
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(anError));

                        }
                    });
        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Same flow as Get_data_weekly, but it parses the monthly winners model into listMonthly and
     * shows it with Adapter_monthly_contest.
     */
    private void Get_data_monthly(JSONObject obj) {
        try {
            String key = Support_class.GetKey(mContext);
            AndroidNetworking.get(mContext.getString(R.string.head_url) + urlRequest)
                    .addHeaders("Authorization", "Bearer " + key)
                    .addHeaders("appVersion", "11.1")
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                String status = response.getJSONObject("details").getString("status");
                                if (status.equalsIgnoreCase("ok")) {
                                    try {
                                        JSONObject jsonObject = response.getJSONObject("data");
                                        Gson gson = new Gson();
                                        // Fully qualified because the weekly Data class is
                                        // imported under the same simple name.
                                        Type type = (Type) new TypeToken<com.landavex.Offers_contest.Models_month_winners.Data>() {
                                        }.getType();
                                        com.landavex.Offers_contest.Models_month_winners.Data setGetFeed = gson.fromJson(String.valueOf(jsonObject), type);
                                        // Same rule as the weekly list: replace while the list is
                                        // empty, append afterwards.
                                        if (listMonthly.size() != 0) {
                                            listMonthly.addAll(setGetFeed.getMonthlyContests());
                                        } else {
                                            listMonthly = setGetFeed.getMonthlyContests();
                                        }


                                        adapterMonthlyContest = new Adapter_monthly_contest(mContext, listMonthly);
                                        recListLeaderBord.setAdapter(adapterMonthlyContest);
                                    } catch (Exception e) {
                                        Log.i("Step2_list", String.valueOf(e));
                                    }
                                } else {
                                    JSONObject jsonObject = response.getJSONObject("messageBag");
                                    Iterator<String> keys = jsonObject.keys();
                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        JSONArray jsonArray = jsonObject.getJSONArray(key);
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            String errorText = jsonArray.getString(i);
                                            Toast.makeText(mContext, errorText, Toast.LENGTH_LONG).show();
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

    /**
     * Serves both the referral and surveys keys: urlRequest decides which endpoint is called. The
     * reply is parsed into the referral Data model and shown with Adapter_winners_referral.
     */
    private void Get_data_monthly_referrals(JSONObject obj) {
        try {
            String key = Support_class.GetKey(mContext);
            AndroidNetworking.get(mContext.getString(R.string.head_url) + urlRequest)
                    .addHeaders("Authorization", "Bearer " + key)
                    .addHeaders("appVersion", "11.1")
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                String status = response.getJSONObject("details").getString("status");
                                if (status.equalsIgnoreCase("ok")) {
                                    try {
                                        JSONObject jsonObject = response.getJSONObject("data");
                                        Gson gson = new Gson();
                                        Type type = (Type) new TypeToken<com.landavex.Offers_contest.Models_month_winners_referral.Data>() {
                                        }.getType();
                                        com.landavex.Offers_contest.Models_month_winners_referral.Data setGetFeed = gson.fromJson(String.valueOf(jsonObject), type);
                                        if (listMonthlyReferral.size() != 0) {
                                            // Items come from getWeeklyContestsReferral and
                                            // accumulate in listMonthlyReferral under the same
                                            // replace-then-append rule.
                                            listMonthlyReferral.addAll(setGetFeed.getWeeklyContestsReferral());
                                        } else {
                                            listMonthlyReferral = setGetFeed.getWeeklyContestsReferral();
                                        }


                                        adapterMonthlyContestReferrals = new Adapter_winners_referral(mContext, listMonthlyReferral);
                                        recListLeaderBord.setAdapter(adapterMonthlyContestReferrals);
                                    } catch (Exception e) {
                                        Log.i("Step2_list", String.valueOf(e));
                                    }
                                } else {
                                    JSONObject jsonObject = response.getJSONObject("messageBag");
                                    Iterator<String> keys = jsonObject.keys();
                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        JSONArray jsonArray = jsonObject.getJSONArray(key);
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            String errorText = jsonArray.getString(i);
                                            Toast.makeText(mContext, errorText, Toast.LENGTH_LONG).show();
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


    /**
     * Replaces the shared obj with a fresh {"page": page} object; for page 2 that is {"page":2}.
     * Loaders run afterwards through callbackInterface receive this object.
     */
    private JSONObject CreateJSONObject(int page, int total) {
        obj = new JSONObject();
        try {
            // With a literal name and an int value, put has nothing to reject, so the catch below
            // is not reached in practice.
            obj.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
