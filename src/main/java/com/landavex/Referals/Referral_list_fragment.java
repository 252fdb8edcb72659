/*
 * Lists the user's referrals a page at a time. onCreateView inflates the layout once, binds views
 * and requests the first page if the token check allows it; tapping the more row requests the next
 * page the same way. GetReferralsList sends a GET with a token from Support_class.GetKey and the
 * pagination JSON. It then merges the parsed referrals into referralList, rebuilds the adapter,
 * and updates the page counters and more row. callbackInterface reruns the request named by
 * methodCallback with the shared obj, so both are set before each token check.
 */
package com.landavex.Referals;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class Referral_list_fragment extends Fragment {

    @BindView(R.id.lin_more_pending)
    LinearLayout linMorePending;

    @BindView(R.id.rec_list_your_stats)
    RecyclerView recLIstYourStats;

    @BindView(R.id.img_back)
    ImageView imgBack;

    private View fragView;
    private Context mContext;

    /**
     * Names the request that MakeRequestCallBack reruns; only "GetReferralsList" has a case.
     */
    private String methodCallback = "GetReferralsList";
    /**
     * Starts empty, so the first request sends the query value "{}"; later it holds {"page": n}.
     */
    private JSONObject obj = new JSONObject();
    /**
     * Both stay 0 until the first answer, so the more row's check 0 < 0 blocks taps before then.
     */
    private int currentPage = 0, totalPages = 0;
    private boolean isExp = true;

    /**
     * Becomes the first page's own list, then grows as later pages are appended.
     */
    private List<Referral> referralList = new ArrayList<>();

    private Adapter_referrals_your_stats adapterReferralList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The inflated view is kept across calls, so a returning fragment shows its old rows;
        // binding still runs each time to reattach the fields.
        if (fragView == null) {
            fragView = inflater.inflate(R.layout.referral_list_fragment, container, false);
        }

        ButterKnife.bind(this, fragView);

        mContext = fragView.getContext();

        recLIstYourStats.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recLIstYourStats.setNestedScrollingEnabled(false);

        // callbackInterface is handed over so the request can be rerun through MakeRequestCallBack().
        isExp =  Support_class.isTokenExpired(mContext, callbackInterface);

        if(!isExp) {
            // API CALL GetReferralsList
            GetReferralsList(obj);
        }

        // Assumes the host is Container_after_login_acivity; any other host makes this cast throw.
        imgBack.setOnClickListener(view -> ((Container_after_login_acivity) mContext).onBackPressed());

        linMorePending.setOnClickListener(view -> {
            // For example, currentPage 1 and totalPages 3 builds {"page":2}; at 3 of 3 the tap
            // does nothing.
            if (currentPage < totalPages) {
                methodCallback = "GetReferralsList";
                // The next page is requested without raising the counter, so a retry through the
                // callback or a later tap sends this same page.
                obj = CreateJSONObject(currentPage + 1, totalPages);

                isExp =  Support_class.isTokenExpired(mContext, callbackInterface);

                if(!isExp) {
                    // API CALL GetReferralsList
                    GetReferralsList(obj);
                }
            }
        });

        return fragView;
    }

    /**
     * To create json object with the requested page
     */
    private JSONObject CreateJSONObject(int page, int page_count) {

        // Replaces the shared obj field as well as returning it, so the callback later resends
        // these same parameters.
        obj = new JSONObject();

        // add json parameter
        try {
            obj.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }
    /**
     * call back of check expiry of token
     */
    CallbackInterface callbackInterface = new CallbackInterface() {
        @Override
        public void MakeRequestCallBack() {

            // Any other methodCallback value falls through and sends nothing.
            switch (methodCallback) {
                case "GetReferralsList":

                    // API CALL GetReferralsList
                    GetReferralsList(obj);
                    break;
            }
        }
    };

    /**
     * API CALL GetReferralsList
     */
    public void GetReferralsList(JSONObject obj) {

        String token = Support_class.GetKey(mContext);

        // The URL is head_url plus the referrals_list resource, and obj travels as its string form
        // in the "pagination" query parameter.
        AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.referrals_list))
                .addHeaders("Authorization", "Bearer " + token)
                .addHeaders("appVersion", "11.1")
                .addQueryParameter("pagination", String.valueOf(obj))
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            // Status is compared ignoring case. A missing details or data key
                            // throws JSONException, which is logged and leaves the list unchanged.
                            if (response.getJSONObject("details").getString("status").equalsIgnoreCase("ok")) {

                                JSONObject jsonObject = response.getJSONObject("data");

                                Gson gson = new Gson();
                                // For the non-generic Data class, this token is equivalent to
                                // Data.class.
                                Type type = new TypeToken<Data>() {
                                }.getType();
                                Data pojo_data = gson.fromJson(String.valueOf(jsonObject), type);
                                // A page already listed (the more row tapped twice before the
                                // answer) is not appended again.
                                if (referralList.size() != 0 && pojo_data.getPagination().getCurrentPage() <= currentPage) {
                                    return;
                                }

                                // Later pages are appended; an empty list means this is the first
                                // page, whose list is taken over as is.
                                if (referralList.size() != 0) {
                                    referralList.addAll(pojo_data.getReferrals());
                                } else {
                                    referralList = pojo_data.getReferrals();
                                }

                                // A new adapter over the same list is attached on every answer.
                                adapterReferralList = new Adapter_referrals_your_stats(mContext, referralList);
                                recLIstYourStats.setAdapter(adapterReferralList);
                                adapterReferralList.notifyDataSetChanged();

                                // Updated only after the duplicate check, so that check compares
                                // against the previous page.
                                currentPage = pojo_data.getPagination().getCurrentPage();
                                totalPages = pojo_data.getPagination().getTotalPages();

                                // The more row stays visible only while pages remain and rows
                                // exist; for example, page 2 of 3 shows it and 3 of 3 hides it.
                                if (totalPages != currentPage) {

                                    if (referralList.size() != 0) {
                                        linMorePending.setVisibility(View.VISIBLE);
                                    } else {
                                        linMorePending.setVisibility(View.GONE);
                                    }
                                } else {
                                    linMorePending.setVisibility(View.GONE);
                                }
                            } else {
                                String msg = response.getJSONObject("details").getString("message");
                                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                            Log.i("LOG", String.valueOf(e));
                        }
                    }

                    @Override
                    public void onError(ANError error) {

                        // Network or server failures only toast and log. The page counters stay as
                        // they were, so the next tap asks for the same page.
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();

                        Log.i("LOG", String.valueOf(error));
                    }
                });
    }
}
