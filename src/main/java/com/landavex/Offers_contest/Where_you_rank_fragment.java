/*
 * Shows the signed-in user's position in the weekly or monthly contest as a paged list.
 * onCreateView picks the endpoint from the key argument and wires the back and load-more controls.
 * When nothing is listed yet, it fetches the first page. Get_data sends the pagination object held
 * in obj, merges each new page into list and records currentPage and totalPages, which the
 * load-more handler reads to request the next page. Each fetch is guarded by a token-expiry check
 * whose callback repeats the request with the same obj.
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
import com.landavex.Offers_contest.Adapters.Adapter_where_you_rank;
import com.landavex.Offers_contest.Models_offers_contest_weekly.ContestsDatum;
import com.landavex.Offers_contest.Model_leader_board.Data;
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

public class Where_you_rank_fragment extends Fragment {
    private View fragView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rec_list_where_you_rank)
    RecyclerView recListWhereYouRank;
    @BindView(R.id.lin_more_pending)
    LinearLayout linMorePending;

    /**
     * Rows shown so far. After the first page this is the list object from the parsed response
     * itself, and later pages are appended to it.
     */
    private List<ContestsDatum> list = new ArrayList<>();
    private Adapter_where_you_rank adapterWhereYouRank;
    private String key = "";
    private String urlRequest = "";
    protected Context mContext;
    /**
     * Both counters stay 0 until the first successful response, so a load-more tap does nothing
     * before then.
     */
    private int currentPage = 0;
    private int totalPages = 0;
    /**
     * Pagination object sent with each request; it starts empty, so the first request sends {} as
     * pagination.
     */
    private JSONObject obj = new JSONObject();
    private boolean isExp = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept across onCreateView calls. Coming back to this fragment reuses
        // it, and since list is no longer empty, the first-page fetch is skipped.
        if (fragView == null) {
            fragView = inflater.inflate(R.layout.where_you_rank_fragment, container, false);
        }
        ButterKnife.bind(this, fragView);
        mContext = fragView.getContext();
        Bundle arguments = getArguments();
        // Without arguments, key stays empty, which is not "month", so the weekly endpoint is
        // used. With arguments but no key, the default "week" gives the same result.
        if (arguments != null) {
            key = arguments.getString("key", "week");
        }

        urlRequest = mContext.getString(R.string.get_contests_weekly_my_position);
        if (key.equalsIgnoreCase("month")){
            urlRequest = mContext.getString(R.string.get_contests_monthly_my_position);
        }else {
            urlRequest = mContext.getString(R.string.get_contests_weekly_my_position);
        }

        // The back icon casts the context to Container_after_login_acivity, so the fragment must
        // be hosted there or the tap throws.
        imgBack.setOnClickListener(view -> {
            ((Container_after_login_acivity)mContext).onBackPressed();
        });
        recListWhereYouRank.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recListWhereYouRank.setNestedScrollingEnabled(false);
        linMorePending.setOnClickListener(view -> {
            // Paging example: after page 1 of 3 has loaded, a tap puts {"page":2} in obj. Once
            // page 3 is in, currentPage equals totalPages and further taps are ignored.
            if (currentPage < totalPages){
                CreateJSONObject(currentPage + 1,totalPages);
                // When the token is reported expired, no request is made here. callbackInterface
                // is handed over, and its Get_data reads obj, which already holds the next page.
                isExp = Support_class.isTokenExpired(mContext,callbackInterface);
                if (!isExp){
                    Get_data(obj);
                }
            }
        });
        if (list.isEmpty()) {
            isExp = Support_class.isTokenExpired(mContext,callbackInterface);
            if (!isExp){
                Get_data(obj);
            }
        }

        return fragView;
    }

    /**
     * Replaces obj with a new object holding only the page number. Callers rely on this side
     * effect, since Get_data is given the field rather than the return value.
     */
    private JSONObject CreateJSONObject(int currentPage, int totalPages) {
        obj = new JSONObject();
        try {
            obj.put("page",currentPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }


    private void Get_data(JSONObject object){
        try {
            String token = Support_class.GetKey(mContext);
            AndroidNetworking.get(mContext.getString(R.string.head_url) + urlRequest)
                    .addHeaders("Authorization", "Bearer " + token)
                    .addHeaders("appVersion", "11.1")
                    .addQueryParameter("pagination",String.valueOf(object))
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                String status = response.getJSONObject("details").getString("status");
                                if (status.equalsIgnoreCase("ok")){
                                    try {
                                        JSONObject data = response.getJSONObject("data");
                                        Gson gson = new Gson();
                                        Type type = new TypeToken<Data>(){}.getType();
                                        Data dataModel = gson.fromJson(String.valueOf(data),type);
                                        // A page already listed (the more row tapped twice before
                                        // the answer) is not appended again.
                                        if (list.size() != 0 && dataModel.getPagination().getCurrentPage() <= currentPage) {
                                            return;
                                        }
                                        // A first page adopts the parsed list itself, and later
                                        // pages are appended. The adapter is rebuilt over the
                                        // grown list each time.
                                        if (list.size() != 0){
                                            list.addAll(dataModel.getContestsData());
                                        }else {
                                            list = dataModel.getContestsData();
                                        }
                                        adapterWhereYouRank = new Adapter_where_you_rank(mContext,list);
                                        recListWhereYouRank.setAdapter(adapterWhereYouRank);

                                        // The counters change only after the duplicate-page check
                                        // above, which compares against the previous currentPage.
                                        currentPage = dataModel.getPagination().getCurrentPage();
                                        totalPages = dataModel.getPagination().getTotalPages();

                                    }catch (Exception e){
                                        Log.i("Step2_list",String.valueOf(e));
                                    }

                                }else {
                                    // A non-ok status is read as messageBag, an object whose
                                    // values are arrays of messages. Every message becomes its own
                                    // long toast, so several errors queue one after another.
                                    JSONObject messageBagObj = response.getJSONObject("messageBag");
                                    Iterator<String> iter = messageBagObj.keys();
                                    while (iter.hasNext()) {
                                        String key = iter.next();
                                        JSONArray jsonArray = messageBagObj.getJSONArray(key);
                                        for (int a = 0; a < jsonArray.length(); a++) {
                                            String message = jsonArray.getString(a);
                                            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onError(ANError anError) {
                            // Network or HTTP failures show one generic message and leave list and
                            // the counters unchanged, so another tap retries the same page.
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            Log.i("LOG",String.valueOf(anError));
                        }
                    });
        } catch (Exception e) {
            Log.i("TAG",String.valueOf(e));
        }
    }

    /**
     * Runs the fetch with whatever obj holds when it is invoked, so it serves both the first load
     * and a load-more that was waiting on the token check.
     */
    CallbackInterface callbackInterface = () -> {
        Get_data(obj);
    };
}
