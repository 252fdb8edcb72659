/*
 * Shows referral stats: two point labels seeded from fragment arguments and a paged list of
 * referred users, fetched with a pagination query parameter. A more row requests the next page,
 * and a button posts to the add-to-balance endpoint and shows the wallet it returns. currentPage,
 * totalPages and obj are shared by the more row, the list response handler and callbackInterface.
 * targetCallBack chooses which request MakeRequestCallBack repeats, so both request clicks set it
 * before the token check. Each successful page is appended to listReferralsUser, and a new adapter
 * is built over the whole list.
 */
package com.landavex.Referals;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Referals.Models_referral_get_users.Data;
import com.landavex.Referals.Models_referral_get_users.Referral;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Referrals_your_stats_fragment extends Fragment {
    private View fragView;
    private Context mContext;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_add_to_balance)
    Button btnAddToBalance;
    @BindView(R.id.rec_list_your_stats)
    RecyclerView recLIstYourStats;
    @BindView(R.id.lin_more_pending)
    LinearLayout linMorePending;
    @BindView(R.id.life_points)
    TextView lifePoints;
    @BindView(R.id.ref_points)
    TextView referralPoints;
    private List<String> list;
    private Adapter_referrals_your_stats adapterReferralsYourStats;
    private String lifetimeEarnings = "";
    private String pendingReferralEarnings = "";
    /**
     * Starts empty, so the first request sends the text {} as pagination; CreateJSONObject
     * replaces it before each next-page request.
     */
    private JSONObject obj = new JSONObject();
    /**
     * Both stay 0 until the first successful response; since 0 < 0 is false, the more row does
     * nothing before then.
     */
    private int currentPage = 0, totalPages = 0;
    private boolean isExp = true;
    /**
     * The first successful response replaces this with the list Gson built, and later pages are
     * added into that list.
     */
    private List<Referral> listReferralsUser = new ArrayList<>();
    private String targetCallBack = "Get_referrals_data";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (fragView == null) {
            fragView = inflater.inflate(R.layout.referrals_your_stats_fragment, container, false);
        }
        ButterKnife.bind(this, fragView);
        mContext = fragView.getContext();
        // Any exception while reading the arguments is swallowed, leaving both values as empty
        // strings.
        try {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                // The "0" default applies only to an absent key; Referrals_fragment always puts
                // both, so an empty value yields a label with just the points suffix.
                lifetimeEarnings = bundle.getString("lifetimeEarnings", "0");
                pendingReferralEarnings = bundle.getString("pendingReferralEarnings", "0");
            }
        } catch (Exception e) {
        }
        // Must run after the arguments are read, because it writes them into the labels.
        init();
        // targetCallBack still holds its default here, so a callback from this check repeats the
        // first page load with the empty obj.
        isExp = Support_class.isTokenExpired(mContext,callbackInterface);
        if (!isExp) {
            Get_referrals_data(obj);
        }
        linMorePending.setOnClickListener(v->{
            // The row is shown only while pages remain, but this test also blocks taps before
            // totalPages is known.
            if (currentPage < totalPages){
                targetCallBack = "Get_referrals_data";
                // The next page is asked for, e.g. page 1 of 3 requests page 2. The response then
                // overwrites currentPage with the server's value.
                // Replaces obj, which MakeRequestCallBack also reads, so a callback retry asks for this same
                // page. Only the page number is sent.
                CreateJSONObject(currentPage + 1,totalPages);
                isExp = Support_class.isTokenExpired(mContext,callbackInterface);
                if (!isExp) {
                    Get_referrals_data(obj);
                }
            }
        });
        imgBack.setOnClickListener(v->{
            ((Container_after_login_acivity) mContext).onBackPressed();
        });
        btnAddToBalance.setOnClickListener(v->{
            // Set first so that a later MakeRequestCallBack call repeats Add_to_balance instead of reloading
            // the list.
            targetCallBack = "Add_to_balance";
            isExp = Support_class.isTokenExpired(mContext,callbackInterface);
            if (!isExp) {
                Add_to_balance();
            }
        });

        return fragView;
    }
    /**
     * Sets a vertical layout on the list, turns off its nested scrolling and writes the argument
     * values into the labels, e.g. "25" followed by the points_lowercase string.
     */
    private void init() {
        recLIstYourStats.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recLIstYourStats.setNestedScrollingEnabled(false);
        lifePoints.setText(lifetimeEarnings + mContext.getResources().getString(R.string.points_lowercase));
        referralPoints.setText(pendingReferralEarnings + mContext.getResources().getString(R.string.points_lowercase));
    }

    /**
     * Sends object as JSON text in the pagination query parameter, e.g. {"page":2}, and maps data
     * through Gson. On success it appends the page and updates paging and the more row. A non-ok
     * status toasts details.message, and a malformed body is only logged. A failed request shows
     * the generic toast and changes no state, so the same page can be requested again.
     */
    private void Get_referrals_data(JSONObject object) {
        String token = Support_class.GetKey(mContext);
        AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.referrals_users))
                .addHeaders("Authorization", "Bearer " + token)
                .addHeaders("appVersion", "11.1")
                .addQueryParameter("pagination", String.valueOf(object))
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getJSONObject("details").getString("status").equalsIgnoreCase("ok")) {
                                JSONObject value = response.getJSONObject("data");
                                Gson gson = new Gson();
                                Type type = new TypeToken<Data>() {
                                }.getType();
                                Data data = gson.fromJson(String.valueOf(value), type);
                                // A page already listed (the more row tapped twice before the
                                // answer) is not appended again.
                                if (listReferralsUser.size() != 0 && data.getPagination().getCurrentPage() <= currentPage) {
                                    return;
                                }
                                // While the list is still empty, each response takes its place,
                                // since the duplicate check above only applies to a non-empty
                                // list.
                                if (listReferralsUser.size() != 0)
                                    listReferralsUser.addAll(data.getReferrals());
                                else listReferralsUser = data.getReferrals();
                                // A new adapter over the whole list is set for every page rather
                                // than notifying the existing one.
                                adapterReferralsYourStats = new Adapter_referrals_your_stats(mContext, listReferralsUser);
                                recLIstYourStats.setAdapter(adapterReferralsYourStats);
                                currentPage = data.getPagination().getCurrentPage();
                                totalPages = data.getPagination().getTotalPages();
                                // E.g. page 1 of 3 shows the more row and page 3 of 3 hides it; an
                                // empty list also hides it even when more pages are reported.
                                if (totalPages != currentPage && listReferralsUser.size() != 0) {
                                    linMorePending.setVisibility(View.VISIBLE);
                                } else linMorePending.setVisibility(View.GONE);
                            } else {
                                String message = response.getJSONObject("details").getString("message");
                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.i("LOG", String.valueOf(e));
                        }
                    }
                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        Log.i("LOG", String.valueOf(anError));
                    }
                });
    }
    /**
     * Posts the device id. On "ok", the labels show the referral wallet: lifetime earnings and what
     * is still pending, with the points suffix that init adds.
     */
    private void Add_to_balance() {
        String token = Support_class.GetKey(mContext);
        // Sent as the form field device_id in the POST body, alongside the same bearer and
        // appVersion headers as the list request.
        String deviceId = Support_class.DeviceId(mContext);
        AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.referrals_add_to_balance))
                .addHeaders("Authorization", "Bearer " + token)
                .addHeaders("appVersion", "11.1")
                .addBodyParameter("device_id",deviceId)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getJSONObject("details").getString("status").equalsIgnoreCase("ok")) {
                               JSONObject data = response.getJSONObject("data");
                                // If wallet or lifetimeAmount is missing, JSONException stops
                                // before either label changes. If only amount is missing, the
                                // lifetime label has already been updated when the exception
                                // occurs.
                                lifePoints.setText(data.getJSONObject("wallet").getString("lifetimeAmount") + mContext.getResources().getString(R.string.points_lowercase));
                                referralPoints.setText(data.getJSONObject("wallet").getString("amount") + mContext.getResources().getString(R.string.points_lowercase));
                            } else {
                                String message = response.getJSONObject("details").getString("message");
                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.i("LOG", String.valueOf(e));
                        }
                    }
                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        Log.i("LOG", String.valueOf(anError));
                    }
                });
    }
    /**
     * Replaces obj with a new object holding only page and returns that same object, e.g. (2, 3)
     * gives {"page":2}.
     */
    private JSONObject CreateJSONObject(int currentPage,int totalPage){
        obj = new JSONObject();
        try {
            obj.put("page",currentPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
    /**
     * Matches targetCallBack with contains and always passes the current obj. A repeated list load
     * therefore asks for the page last set up, or sends {} if the more row was never tapped.
     */
    CallbackInterface callbackInterface = new CallbackInterface() {
        @Override
        public void MakeRequestCallBack(){
            if (targetCallBack.contains("Get_referrals_data")) Get_referrals_data(obj);
            else if (targetCallBack.contains("Add_to_balance")) Add_to_balance();
        }
    };
}
