/*
 * Shows one paged points-history list (pending rewards, credited rewards or clicked offers) inside
 * a RecyclerView, picked by matching the "name" argument against string resources. onCreateView
 * reads the arguments, sets the header texts and fetches the first page, and the "more" row
 * fetches the following pages. Each fetch first passes through IsTokenExp, which records which
 * request to repeat in tagretCallBack for callbackInterface. Get_pending, Get_credited and
 * Get_clicked share obj, currentPage, totalPages and the "more" row, and each keeps its own
 * growing list. For clicked offers, a confirm dialog can post a complaint ticket that updates one
 * row of that list.
 */
package com.landavex.All_CoReg_giveaway;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landavex.All_CoReg_giveaway.Adapters.Adapter_pending_activity_clicked;
import com.landavex.Container_after_login_acivity;
import com.landavex.Points_history.Adapter_credited_activity;
import com.landavex.Points_history.Adapter_pending_activity;
import com.landavex.Points_history.Clicks_activity_model.ClicksActivity;
import com.landavex.Points_history.Complete_reward_model.CompletedReward;
import com.landavex.Points_history.Pending_model.Data;
import com.landavex.Points_history.Pending_model.PendingReward;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pending_activity_fragment extends Fragment {

    /**
     * Kept across onCreateView calls, so the layout is inflated only the first time and the same
     * view is bound and returned afterwards.
     */
    private View fragView;

    /**
     * name selects the list and endpoint through String.contains against the pending, credited and
     * clicked string resources, tested in that order, so a name matching more than one resolves to
     * the first. second_name, when empty, hides both the second title and the points text.
     */
    private String name, second_name;

    private Context mContext;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_second_name)
    TextView tvSecondName;

    @BindView(R.id.rec_list_points)
    RecyclerView recList;

    @BindView(R.id.lin_more_pending)
    LinearLayout linMore;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.tv_all)
    TextView tvAll;

    @BindView(R.id.tv_head_name)
    TextView tvHeadName;




    private List<String> list;
    private Adapter_pending_activity adapterPendingActivity;
    private Adapter_credited_activity adapterPointsBalance;
    private Adapter_pending_activity_clicked adapterClickedAcivity;
    /**
     * The three result lists start empty and are reset in onCreateView. An empty list is replaced
     * by the first page's list, and a non-empty one is appended to on later pages.
     */
    private List<ClicksActivity> clicksActivitiesList = new ArrayList<ClicksActivity>();

    private List<CompletedReward> completeRewardsList = new ArrayList<CompletedReward>();
    private List<PendingReward> pendingRewardList = new ArrayList<PendingReward>();

    /**
     * Both are copied from the pagination block of the latest successful response. The "more" row
     * asks for page currentPage + 1 only while currentPage < totalPages.
     */
    private int currentPage = 0;
    private int totalPages = 0;
    /**
     * Parameters of the latest request, sent as the "pagination" query value. callbackInterface
     * resends this same object when it repeats a request.
     */
    private JSONObject obj = new JSONObject();
    /**
     * Set by IsTokenExp to "Pending", "Credited" or "Clicked", and read by callbackInterface to
     * choose which fetch to run again.
     */
    private String tagretCallBack = "";
    private String all = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Reuses the earlier view when the fragment's view is created again, so the adapters and
        // lists stay tied to the same RecyclerView.
        if (fragView == null) {
            fragView = inflater.inflate(R.layout.pending_activity_fragment, container, false);
        }

        // Bind runs before init and before any listener setup, because those use the bound fields.
        ButterKnife.bind(this, fragView);
        mContext = fragView.getContext();

        init();

        // Each key falls back to an empty string when missing. Any exception while reading the
        // arguments is swallowed and leaves the fields as they were.
        try {
            name = getArguments().getString("name", "");
            all = getArguments().getString("points", "");
            second_name = getArguments().getString("second_name", "");
        } catch (Exception e) {

        }


        tvAll.setText(all);
        imgBack.setOnClickListener(view -> ((Container_after_login_acivity) mContext).onBackPressed());
        tvSecondName.setText(second_name);

        // No second name means the points text is hidden as well, not only the second title.
        if (second_name.equalsIgnoreCase("")) {
            tvAll.setVisibility(View.GONE);
            tvSecondName.setVisibility(View.GONE);
        }

        // Only an exact, case-insensitive match with the clicked-activity title switches the
        // column heading to the offer-name text. The list choice below uses contains instead.
        if (name.equalsIgnoreCase(mContext.getResources().getString(R.string.clicked_activity))) {
            tvHeadName.setText(mContext.getResources().getString(R.string.offer_name));
        }
        tvName.setText(name);

        // Loads the next page of whichever list name selects. It builds {"page": currentPage + 1},
        // so after page 2 of 5 it requests page 3, and it does nothing once currentPage has
        // reached totalPages.
        linMore.setOnClickListener(view -> {
            if (name.contains(mContext.getResources().getString(R.string.pending_activity))) {
                if (currentPage < totalPages) {
                    obj = CreateJSONObject(currentPage + 1, totalPages);
                    if (!IsTokenExp()) {
                        Get_pending(obj);
                    }
                }
            } else if (name.contains(mContext.getResources().getString(R.string.credited_activity))) {
                if (currentPage < totalPages) {
                    obj = CreateJSONObject(currentPage + 1, totalPages);
                    if (!IsTokenExp()) {
                        Get_credited(obj);
                    }
                }
            } else if (name.contains(mContext.getResources().getString(R.string.clicked_activity))) {
                // Clears the heading text when more clicked rows are requested.
                tvHeadName.setText(" ");
                if (currentPage < totalPages) {
                    obj = CreateJSONObject(currentPage + 1, totalPages);
                    if (!IsTokenExp()) {
                        Get_clicked(obj);
                    }
                }
            }
        });


        // Starts with an empty obj, so the first request sends "{}" as the pagination value and
        // lets the server choose the page.
        obj = new JSONObject();
        pendingRewardList = new ArrayList<PendingReward>();
        completeRewardsList = new ArrayList<CompletedReward>();
        clicksActivitiesList = new ArrayList<ClicksActivity>();
        if (!IsTokenExp()) {
            if (name.contains(mContext.getResources().getString(R.string.pending_activity))) {
                Get_pending(obj);
            } else if (name.contains(mContext.getResources().getString(R.string.credited_activity))) {
                Get_credited(obj);
            } else if (name.contains(mContext.getResources().getString(R.string.clicked_activity))) {
                Get_clicked(obj);
            }
        }

        return fragView;
    }


    // Repeats the request selected by tagretCallBack
    CallbackInterface callbackInterface = () -> {
        // Uses contains on the stored tag and the current obj, so it repeats the last chosen
        // request with the same page. An empty tag runs nothing.
        if (tagretCallBack.contains("Pending")) {
            Get_pending(obj);
        } else if (tagretCallBack.contains("Credited")) {
            Get_credited(obj);
        } else if (tagretCallBack.contains("Clicked")) {
            Get_clicked(obj);
        }

    };

    /**
     * Sets up a vertical list once, before any adapter is attached. Nested scrolling is turned off
     * so the list scrolls together with the screen around it.
     */
    private void init() {
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recList.setLayoutManager(linearlayoutManager);
        recList.setNestedScrollingEnabled(false);
    }


    /**
     * Returns true when Support_class reports the token expired, and the callers then skip the
     * request. Only when it returns false does it record the request type in tagretCallBack, so
     * callbackInterface keeps the last type that went through.
     */
    private boolean IsTokenExp() {
        // callbackInterface is handed over here so Support_class has a way to rerun the pending
        // request.
        boolean isTokenExpired = Support_class.isTokenExpired(mContext, callbackInterface);
        if (!isTokenExpired) {
            if (name.contains(mContext.getResources().getString(R.string.pending_activity))) {
                tagretCallBack = "Pending";
            } else if (name.contains(mContext.getResources().getString(R.string.credited_activity))) {
                tagretCallBack = "Credited";
            } else if (name.contains(mContext.getResources().getString(R.string.clicked_activity))) {
                tagretCallBack = "Clicked";
            }
        }
        return isTokenExpired;
    }


    /**
     * Replaces the shared obj with a new object holding only "page" and returns it. The totalPages
     * argument is not written to it. For example, an argument of 4 gives {"page":4}.
     */
    private JSONObject CreateJSONObject(int currentPage, int totalPages) {
        obj = new JSONObject();
        try {
            obj.put("page", currentPage);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return obj;
    }

    /**
     * Builds a full-screen dialog that asks before opening a complaint ticket for one clicked
     * offer. Confirming posts the ticket for click_id and the row index pos, then closes the
     * dialog. The close icon and cancel button only dismiss it.
     */
    public void DialogAreYouSureCreateSupportTicket(Context context, String click_id, int pos) {
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        // Turns off the system dim and paints the decor view with a translucent color instead, so
        // the backdrop is set by this color.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#72000000"));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_create_support_ticket);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();

        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);

        ImageView img_close = dialog.findViewById(R.id.img_close);
        btn_ok.setOnClickListener(view -> {
            Create_complain_ticket(click_id, pos);
            dialog.dismiss();
        });

        img_close.setOnClickListener(v -> dialog.dismiss());
        btn_cancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        // The copied attributes with MATCH_PARENT width and height are applied after show, when
        // the window is attached, making the dialog fill the screen.
        dialog.getWindow().setAttributes(wmlp);
    }


    /**
     * Fetches one page of pending rewards with the stored bearer key and the given pagination
     * object. A status of "ok" in any letter case leads to parsing, and any other status leads to
     * showing messageBag errors. Network failures show a generic toast.
     */
    private void Get_pending(JSONObject jsonObject) {
        String mAuth = Support_class.GetKey(mContext);

        AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.points_history) + "/pending-rewards")
                .addHeaders("Authorization", "Bearer " + mAuth)
                .addHeaders("appVersion", "11.1")
                .addQueryParameter("pagination", String.valueOf(jsonObject))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing "details" or "status" throws a JSONException, which goes
                            // to the outer catch and is only logged.
                            String success = response.getJSONObject("details").getString("status");
                            if (success.equalsIgnoreCase("ok")) {
                                try {
                                    JSONObject jsonObject1 = response.getJSONObject("data");
                                    Gson gson = new Gson();
                                    Type features1def = new TypeToken<Data>() {
                                    }.getType();
                                    Data scoutsDef = gson.fromJson(String.valueOf(jsonObject1), features1def);

                                    // Appends later pages to the list already shown. The first
                                    // page replaces the empty list with the parsed one, which
                                    // later pages then append to.
                                    if (pendingRewardList.size() != 0) {
                                        List<PendingReward> list1 = scoutsDef.getPendingRewards();
                                        pendingRewardList.addAll(list1);
                                    } else {
                                        pendingRewardList = scoutsDef.getPendingRewards();
                                    }

                                    // A new adapter is attached on each page with the whole
                                    // accumulated list, so the list is redrawn from the top each
                                    // time.
                                    adapterPendingActivity = new Adapter_pending_activity(mContext, pendingRewardList);
                                    recList.setAdapter(adapterPendingActivity);
                                    adapterPendingActivity.notifyDataSetChanged();


                                    // Read after the rows are attached. A missing pagination block
                                    // throws into the inner catch, and then the "more" row and
                                    // page counters keep their old values.
                                    currentPage = scoutsDef.getPagination().getCurrentPage();
                                    totalPages = scoutsDef.getPagination().getTotalPages();

                                    // Shows "more" while pages remain. For example, page 1 of 3
                                    // shows it and page 3 of 3 hides it.
                                    if (totalPages != currentPage) {
                                        linMore.setVisibility(View.VISIBLE);
                                    } else {
                                        linMore.setVisibility(View.GONE);
                                    }


                                } catch (Exception e) {
                                    Log.i("Pending_activity", "" + e);
                                }


                            } else {
                                // messageBag maps each key to an array of message strings, and
                                // each string gets its own long toast. For example, two keys with
                                // one message each give two toasts.
                                String messsage = "";
                                JSONObject job2 = response.getJSONObject("messageBag");

                                for (Iterator<String> iter = job2.keys(); iter.hasNext(); ) {
                                    String key = iter.next();
                                    JSONArray jsonArray = job2.getJSONArray(key);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        messsage = jsonArray.getString(i);
                                        Toast.makeText(mContext, messsage, Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            Log.i("Pending_activity", "" + e);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        Log.i("Pending_activity", "" + anError);
                    }
                });
    }


    /**
     * Same flow as Get_pending for credited rewards, parsed into the complete-reward Data model
     * and shown through Adapter_credited_activity. Unlike the pending path, it does not call
     * notifyDataSetChanged after setting the adapter.
     */
    private void Get_credited(JSONObject jsonObject) {
        String mAuth = Support_class.GetKey(mContext);

        AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.points_history) + "/credited-rewards")
                .addHeaders("Authorization", "Bearer " + mAuth)
                .addHeaders("appVersion", "11.1")
                .addQueryParameter("pagination", String.valueOf(jsonObject))
                .addPathParameter("pagination", String.valueOf(jsonObject))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String success = response.getJSONObject("details").getString("status");
                            if (success.equalsIgnoreCase("ok")) {
                                try {
                                    JSONObject jsonObject1 = response.getJSONObject("data");
                                    Gson gson = new Gson();
                                    Type features1def = new TypeToken<com.landavex.Points_history.Complete_reward_model.Data>() {
                                    }.getType();
                                    com.landavex.Points_history.Complete_reward_model.Data scoutsDef = gson.fromJson(String.valueOf(jsonObject1), features1def);

                                    // The same rule as for pending: the first page replaces the
                                    // empty list, and later pages append.
                                    if (completeRewardsList.size() != 0) {
                                        List<CompletedReward> list1 = scoutsDef.getCompletedRewards();
                                        completeRewardsList.addAll(list1);
                                    } else {
                                        completeRewardsList = scoutsDef.getCompletedRewards();
                                    }

                                    adapterPointsBalance = new Adapter_credited_activity(mContext, completeRewardsList);
                                    recList.setAdapter(adapterPointsBalance);

                                    currentPage = scoutsDef.getPagination().getCurrentPage();
                                    totalPages = scoutsDef.getPagination().getTotalPages();

                                    if (totalPages != currentPage) {
                                        linMore.setVisibility(View.VISIBLE);
                                    } else {
                                        linMore.setVisibility(View.GONE);
                                    }


                                } catch (Exception e) {
                                    Log.i("Pending_activity", "" + e);
                                }


                            } else {
                                String messsage = "";
                                JSONObject job2 = response.getJSONObject("messageBag");

                                for (Iterator<String> iter = job2.keys(); iter.hasNext(); ) {
                                    String key = iter.next();
                                    JSONArray jsonArray = job2.getJSONArray(key);
                                    for (int i2 = 0; i2 < jsonArray.length(); i2++) {
                                        messsage = jsonArray.getString(i2);
                                        Toast.makeText(mContext, messsage, Toast.LENGTH_LONG).show();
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
                        Log.i("Pending_activity", "" + anError);
                    }
                });
    }

    /**
     * Same flow for clicked offers. Its adapter also receives this fragment, which gives it a way
     * to reach the public complaint-dialog methods.
     */
    private void Get_clicked(JSONObject jsonObject) {
        String mAuth = Support_class.GetKey(mContext);

        AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.points_history) + "/clicks-activity")
                .addHeaders("Authorization", "Bearer " + mAuth)
                .addHeaders("appVersion", "11.1")
                .addQueryParameter("pagination", String.valueOf(jsonObject))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String success = response.getJSONObject("details").getString("status");
                            if (success.equalsIgnoreCase("ok")) {
                                try {
                                    JSONObject jsonObject1 = response.getJSONObject("data");
                                    Gson gson = new Gson();
                                    Type features1def = new TypeToken<com.landavex.Points_history.Clicks_activity_model.Data>() {
                                    }.getType();
                                    com.landavex.Points_history.Clicks_activity_model.Data scoutsDef = gson.fromJson(String.valueOf(jsonObject1), features1def);

                                    // Create_complain_ticket later indexes this list by adapter
                                    // position, so it must be the same list instance the adapter
                                    // shows.
                                    if (clicksActivitiesList.size() != 0) {
                                        List<ClicksActivity> list1 = scoutsDef.getClicksActivities();
                                        clicksActivitiesList.addAll(list1);
                                    } else {
                                        clicksActivitiesList = scoutsDef.getClicksActivities();
                                    }

                                    // The adapter is kept in adapterClickedAcivity because the
                                    // ticket response refreshes a single row through it.
                                    adapterClickedAcivity = new Adapter_pending_activity_clicked(mContext, clicksActivitiesList, Pending_activity_fragment.this);
                                    recList.setAdapter(adapterClickedAcivity);

                                    currentPage = scoutsDef.getPagination().getCurrentPage();
                                    totalPages = scoutsDef.getPagination().getTotalPages();

                                    if (totalPages != currentPage) {
                                        linMore.setVisibility(View.VISIBLE);
                                    } else {
                                        linMore.setVisibility(View.GONE);
                                    }


                                } catch (Exception e) {
                                    Log.i("Pending_activity", "" + e);
                                }


                            } else {
                                String messsage = "";
                                JSONObject job2 = response.getJSONObject("messageBag");

                                for (Iterator<String> iter = job2.keys(); iter.hasNext(); ) {
                                    String key = iter.next();
                                    JSONArray jsonArray = job2.getJSONArray(key);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        messsage = jsonArray.getString(i);
                                        Toast.makeText(mContext, messsage, Toast.LENGTH_LONG).show();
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
                        Log.i("Pending_activity", "" + anError);
                    }
                });
    }


    /**
     * Posts a complaint for one click with the bearer key and the device id. Only a status of
     * "Created" (any letter case) counts as success. It expects Get_clicked to have filled
     * clicksActivitiesList and set adapterClickedAcivity, with pos as a valid index into that
     * list.
     */
    public void Create_complain_ticket(String clickId, int pos) {
        String mAuth = Support_class.GetKey(mContext);
        String device_id = Support_class.DeviceId(mContext);

        AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.create_complain_ticket))
                .addHeaders("Authorization", "Bearer " + mAuth)
                .addHeaders("appVersion", "11.1")
                .addBodyParameter("clickId", clickId)
                .addBodyParameter("device_id", device_id)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String success = response.getJSONObject("details").getString("status");
                            // On success it shows a confirmation, then marks the row so no further
                            // ticket may be created and redraws only that row.
                            if (success.equalsIgnoreCase("Created")) {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.ticket_submitted), Toast.LENGTH_LONG).show();
                                clicksActivitiesList.get(pos).setIsComplainTicketMayBeCreated(false);
                                adapterClickedAcivity.notifyItemChanged(pos);
                            } else {
                                // Any other status shows each messageBag message as its own toast,
                                // the same way the fetch methods do.
                                String messsage = "";
                                JSONObject job2 = response.getJSONObject("messageBag");

                                for (Iterator<String> iter = job2.keys(); iter.hasNext(); ) {
                                    String key = iter.next();
                                    JSONArray jsonArray = job2.getJSONArray(key);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        messsage = jsonArray.getString(i);
                                        Toast.makeText(mContext, messsage, Toast.LENGTH_LONG).show();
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
                        Log.i("Pending_activity", "" + anError);
                    }
                });
    }




}
