/*
 * Shows the signed-in user's reward history: a pending list, a completed list and a list of
 * clicked activities, with their point totals, the wallet amount and an optional multiplier
 * banner. When the view is created it binds the views, sets up the three lists and, unless the
 * token check reports expiry, fetches the history with a bearer-token GET and fills the lists from
 * the parsed response. Header icons and the three "more" links swap in other fragments through
 * Container_after_login_acivity, which the context must be. The methodCallback string is shared
 * state that decides what callbackInterface does when the token check or the drawer calls it back.
 * DialogAreYouSureCreateSupportTicket asks for confirmation and then posts a complaint ticket, and
 * on success the matching clicked-activity row is flagged so it can no longer raise one.
 */
package com.landavex.Points_history;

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
import com.landavex.All_CoReg_giveaway.Pending_activity_fragment;
import com.landavex.Container_after_login_acivity;
import com.landavex.Menu_profile.Menu_profile_fragment;
import com.landavex.Points_history.Models.Data;
import com.landavex.Points_history.Models.Item;
import com.landavex.Points_history.Models.Item__1;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Points_history_fragment extends Fragment {
    /**
     * The pending adapter goes into recListPending even though its id is rec_list_points, and
     * recListEarning gets the completed rewards.
     */
    @BindView(R.id.rec_list_points)
    RecyclerView recListPending;
    @BindView(R.id.rec_list_earning)
    RecyclerView recListEarning;
    @BindView(R.id.rec_list_clicked_activity)
    RecyclerView recListClickedAcivity;
    @BindView(R.id.lin_more_pending)
    LinearLayout linMorePending;
    @BindView(R.id.lin_more_credited)
    LinearLayout linMoreCredited;
    @BindView(R.id.lin_more_clicked)
    LinearLayout linMoreClicked;
    @BindView(R.id.tv_all_credited)
    TextView tvAllCredited;
    @BindView(R.id.tv_all_pending)
    TextView tvAllPending;
    @BindView(R.id.tv_wallet_value)
    TextView tvWallet;
    @BindView(R.id.lin_wallet)
    LinearLayout linWallet;
    @BindView(R.id.ic_logo_landavex)
    ImageView imgLogo;
    @BindView(R.id.img_my_account)
    ImageView imgMyAccount;
    @BindView(R.id.img_menu)
    ImageView imgMenu;
    @BindView(R.id.lin_multiplier)
    LinearLayout linMultiplier;
    @BindView(R.id.tv_multiplier_timer)
    TextView tvMultiplierTimer;
    @BindView(R.id.tv_multiplier)
    TextView tvMultiplier;


    /**
     * Inflated only once and then kept, so a later onCreateView reuses the same view tree, which
     * keeps what the last fetch put in it until a new fetch returns.
     */
    private View fragView;
    private List<String> list;
    private Context mContext;
    private Adapter_points_history adapterPointsBalance;
    private Adapter_pending_history adapterPendingActivity;
    private Adapter_clicked_acivity adapterClickedAcivity;
    /**
     * Chooses what callbackInterface does. It is set to "Get_points_history" before the token
     * check and to "Close_menu" when the menu opens, and it keeps the last value until one of
     * those sets it again.
     */
    private String methodCallback = "Get_points_history";
    /**
     * Rows of the clicked-activity list from the last successful fetch, indexed by position in
     * Create_complain_ticket; it stays null until a fetch has parsed.
     */
    private List<Item> clicksActivitiesList;


    public Points_history_fragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation happens only the first time, but ButterKnife binds on every call so the fields
        // point at the kept view.
        if (fragView == null) {
            fragView = inflater.inflate(R.layout.points_history_fragment, container, false);
        }

        ButterKnife.bind(this, fragView);
        mContext = fragView.getContext();
        init();
        // Reset because a menu click leaves it at "Close_menu"; if isTokenExpired invokes
        // callbackInterface, this value makes that callback run the fetch.
        methodCallback = "Get_points_history";
        // The fetch runs directly only when isTokenExpired returns false.
        if (!Support_class.isTokenExpired(mContext, callbackInterface)) {
            Get_points_history();
        }
        // Opening the drawer switches the icon to a cross. The drawer gets callbackInterface, and
        // with methodCallback at "Close_menu" that callback restores the menu icon.
        imgMenu.setOnClickListener((View view) -> {
            methodCallback = "Close_menu";
            imgMenu.setImageResource(R.drawable.ic_close_cross);
            ((Container_after_login_acivity) mContext).closeDrawer(callbackInterface);
        });
        imgMyAccount.setOnClickListener((View view) -> ((Container_after_login_acivity) mContext).replaceFragment(new Menu_profile_fragment()));
        // Replaces the screen with a new instance of this same fragment, which inflates and
        // fetches again.
        linWallet.setOnClickListener((View view) -> ((Container_after_login_acivity) mContext).replaceFragment(new Points_history_fragment()));
        imgLogo.setOnClickListener((View view) -> ((Container_after_login_acivity) mContext).GoToStep3());
        // Each "more" link opens Pending_activity_fragment with a name, a second label and a
        // points string. The points passed are the total text currently shown, with its suffix
        // included.
        linMorePending.setOnClickListener((View view) -> {
            Bundle args = new Bundle();
            args.putString("name", mContext.getResources().getString(R.string.pending_activity));
            args.putString("second_name", "Pending Points Balance:");
            args.putString("points", tvAllPending.getText().toString());
            Fragment frag = new Pending_activity_fragment();
            frag.setArguments(args);
            ((Container_after_login_acivity) mContext).replaceFragment(frag);
        });
        linMoreCredited.setOnClickListener((View view) -> {
            Bundle args = new Bundle();
            args.putString("name", mContext.getResources().getString(R.string.credited_activity));
            args.putString("second_name", mContext.getResources().getString(R.string.lifetime_earning));
            args.putString("points", tvAllCredited.getText().toString());
            Fragment frag = new Pending_activity_fragment();
            frag.setArguments(args);
            ((Container_after_login_acivity) mContext).replaceFragment(frag);
        });
        // The clicked-activity view gets an empty second_name and empty points.
        linMoreClicked.setOnClickListener((View view) -> {
            Bundle args = new Bundle();
            args.putString("name", mContext.getResources().getString(R.string.clicked_activity));
            args.putString("second_name", "");
            args.putString("points", "");
            Fragment frag = new Pending_activity_fragment();
            frag.setArguments(args);
            ((Container_after_login_acivity) mContext).replaceFragment(frag);
        });
        return fragView;
    }


    /**
     * Must run after binding, since it configures the bound RecyclerViews. All three lists stack
     * rows vertically in normal order and have nested scrolling turned off.
     */
    private void init() {
        recListPending.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recListPending.setNestedScrollingEnabled(false);
        recListEarning.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recListEarning.setNestedScrollingEnabled(false);
        recListClickedAcivity.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recListClickedAcivity.setNestedScrollingEnabled(false);
    }


    /**
     * The action depends on methodCallback at the moment the callback runs, and any other value
     * does nothing.
     */
    CallbackInterface callbackInterface = () -> {
        switch (methodCallback) {
            case "Get_points_history":
                Get_points_history();
                break;
            case "Close_menu":
                imgMenu.setImageResource(R.drawable.menu_icon);
                break;
        }
    };

    /**
     * Sends an authenticated GET to head_url plus the points_history path, using the key from
     * Support_class as a bearer token. A details.status of "ok" in any case means the data object
     * is parsed and shown. Any other status shows each message in messageBag as a toast.
     */
    private void Get_points_history() {
        // The outer catch only covers building and queueing the request, because failures inside
        // the listener are handled there.
        try {
            String Key = Support_class.GetKey(mContext);
            String url = mContext.getString(R.string.head_url) + mContext.getString(R.string.points_history);
            AndroidNetworking.get(url)
                    .addHeaders("Authorization", "Bearer " + Key)
                    .addHeaders("appVersion", "11.1")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // A missing details or status key throws JSONException, which is
                                // only printed and leaves the screen unchanged.
                                JSONObject jObj = response.getJSONObject("details");
                                String status = jObj.getString("status");
                                if (status.equalsIgnoreCase("ok")) {
                                    try {
                                        jObj = response.getJSONObject("data");
                                        Gson gson = new Gson();
                                        Type type = new TypeToken<Data>() {
                                        }.getType();
                                        // Gson maps the whole data object onto Data.
                                        // pendingRewards, completedRewards, clicksActivities and
                                        // multiplier are each dereferenced below, so a missing one
                                        // leads to an exception that lands in the catch.
                                        Data data = gson.fromJson(String.valueOf(jObj), type);
                                        List<Item__1> itemsPending = data.getPendingRewards().getItems();
                                        // Each total is shown as the points value followed by the
                                        // points_lowercase string.
                                        tvAllPending.setText(data.getPendingRewards().getPoints() + mContext.getResources().getString(R.string.points_lowercase));
                                        List<Item__1> itemsCompleted = data.getCompletedRewards().getItems();
                                        tvAllCredited.setText(data.getCompletedRewards().getPoints() + mContext.getResources().getString(R.string.points_lowercase));
                                        clicksActivitiesList = data.getClicksActivities().getItems();

                                        // An empty pending list hides its "more" link, and a
                                        // non-empty one shows it again.
                                        if (itemsPending.size() == 0) {
                                            linMorePending.setVisibility(View.GONE);
                                        } else {
                                            linMorePending.setVisibility(View.VISIBLE);
                                        }
                                        // The adapters are rebuilt on every successful fetch
                                        // rather than updated in place.
                                        adapterPendingActivity = new Adapter_pending_history(mContext, itemsPending);
                                        recListPending.setAdapter(adapterPendingActivity);

                                        adapterPointsBalance = new Adapter_points_history(mContext, itemsCompleted);
                                        recListEarning.setAdapter(adapterPointsBalance);

                                        // This adapter is handed the fragment itself, whose ticket
                                        // dialog and request methods are public.
                                        adapterClickedAcivity = new Adapter_clicked_acivity(mContext, clicksActivitiesList, Points_history_fragment.this);
                                        recListClickedAcivity.setAdapter(adapterClickedAcivity);

                                        String value = data.getMultiplier().getValue();
                                        String secondsLeft = data.getMultiplier().getSecondsLeft();
                                        // The banner shows only when neither string is exactly
                                        // "0". For example, value "0.5" with secondsLeft "0" hides
                                        // it, while a value of "0.0" still counts as active.
                                        if (!value.equalsIgnoreCase("0") && !secondsLeft.equalsIgnoreCase("0")) {
                                            linMultiplier.setVisibility(View.VISIBLE);
                                            SetMultiplierValue(secondsLeft, value);
                                        } else {
                                            linMultiplier.setVisibility(View.GONE);
                                        }


                                    } catch (Exception ex) {
                                        // Any failure above is logged here and returns early,
                                        // including a number SetMultiplierValue cannot parse, so
                                        // the wallet step below is skipped.
                                        Log.i("Step2_list", String.valueOf(ex));
                                        return;
                                    }
                                    try {
                                        // jObj now holds the data object, so the amount comes from
                                        // data.wallet.amount. If it is missing, the wallet text
                                        // stays as it was.
                                        String wallet = jObj.getJSONObject("wallet").getString("amount");
                                        tvWallet.setText(wallet);
                                    } catch (Exception ignored) {
                                    }
                                } else {
                                    // messageBag maps each key to an array of messages, and every
                                    // message becomes its own long toast, one after another.
                                    jObj = response.getJSONObject("messageBag");
                                    Iterator<String> iter = jObj.keys();
                                    while (iter.hasNext()) {
                                        String key = iter.next();
                                        JSONArray value = jObj.getJSONArray(key);
                                        for (int i = 0; i < value.length(); i++) {
                                            String message = value.getString(i);
                                            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // Network or server errors get one generic toast and a log line, and
                            // the lists keep their previous content.
                            Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(error));
                        }
                    });
        } catch (Exception ex) {
            Log.i("TAG", String.valueOf(ex));
        }
    }

    /**
     * Turns the seconds left into whole hours and minutes, dropping leftover seconds, and turns
     * the multiplier into a percentage. For example, 5400 seconds gives 5,400,000 ms, which is 1
     * hour with 1,800,000 ms left, or 30 minutes. That shows as "Multiplier active  1h 30m: ",
     * with two spaces coming from the literal pieces. A value of "0.25" gives 25.0 and shows
     * "25.0%".
     */
    private void SetMultiplierValue(String multiplierSecondLeft, String multiplierValue) {
        int millis = Integer.parseInt(multiplierSecondLeft) * 1000;
        float percent = Float.parseFloat(multiplierValue) * 100;
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long restOfMillis = millis - TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(restOfMillis);
        String multiplerText = "Multiplier active " + " " + hours + "h" + " " + minutes + "m: ";
        tvMultiplierTimer.setText(multiplerText);
        tvMultiplier.setText(percent + "%");
    }

    /**
     * Posts clickId and the device id, with the bearer key, to the complaint endpoint. A
     * details.status of "Created" in any case flags the row at position so it may no longer raise
     * a ticket, then tells the adapter to redraw. Any other status toasts each messageBag message.
     * position must be a valid index into clicksActivitiesList, since the dialog passes it through
     * unchanged.
     */
    public void Create_complain_ticket(String clickId, int position) {
        String Key = Support_class.GetKey(mContext);
        String device_id = Support_class.DeviceId(mContext);
        String url = mContext.getString(R.string.head_url) + mContext.getString(R.string.create_complain_ticket);

        AndroidNetworking.post(url)
                .addHeaders("Authorization", "Bearer " + Key)
                .addHeaders("appVersion", "11.1")
                .addBodyParameter("clickId", clickId)
                .addBodyParameter("device_id", device_id)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONObject jDetails = response.getJSONObject("details");
                            String status = jDetails.getString("status");
                            if (status.equalsIgnoreCase("Created")) {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.support_ticket_created), Toast.LENGTH_LONG).show();
                                clicksActivitiesList.get(position).setIsComplainTicketMayBeCreated(false);
                                adapterClickedAcivity.notifyItemChanged(position);
                                adapterClickedAcivity.notifyDataSetChanged();
                            } else {
                                JSONObject jObj = response.getJSONObject("messageBag");
                                Iterator<String> iter = jObj.keys();
                                while (iter.hasNext()) {
                                    String key = iter.next();
                                    JSONArray value = jObj.getJSONArray(key);
                                    for (int i = 0; i < value.length(); i++) {
                                        String messageString = value.getString(i);
                                        Toast.makeText(mContext, messageString, Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                        Log.i("Pending_activity", String.valueOf(error));
                    }
                });
    }

    /**
     * Builds a full-screen confirmation dialog. OK sends the ticket request and closes the dialog
     * at once, without waiting for the response. The close icon, Cancel or the back key only
     * dismiss it.
     */
    public void DialogAreYouSureCreateSupportTicket(Context c, String clickId, int position) {

        final Dialog dialog = new Dialog(c, R.style.DialogTheme);
        // The window's own dimming is turned off, and the decor view is painted with a fixed ARGB
        // colour instead.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#72000000"));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_create_support_ticket);
        // Full-size width and height are copied onto the window's current attributes here, but
        // they are applied only after show, at the end.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        Button btnOk = dialog.findViewById(R.id.btn_ok);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        btnOk.setOnClickListener((View view) -> {
            Create_complain_ticket(clickId, position);
            dialog.dismiss();
        });
        imgClose.setOnClickListener((View view) -> dialog.dismiss());
        btnCancel.setOnClickListener((View view) -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }


}
