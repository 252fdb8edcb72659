/*
 * Shows the winners of one ended giveaway. onCreate reads the giveaway id and the method ("free"
 * or other) from the launching intent. It then asks Support_class.isTokenExpired about the stored
 * token, passing a callback that runs GetWinners, and calls GetWinners directly only when that
 * check returns false. GetWinners picks the endpoint and the JSON key from method and sends an
 * authorised GET. On success it fills the recycler with winner rows and the header views with the
 * subtitle, winner count, end date and wallet amount, and a loading overlay covers the screen
 * while the request runs.
 */
package com.landavex.All_CoReg_giveaway;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.landavex.All_CoReg_giveaway.Adapters.Adapter_winners_list;
import com.landavex.All_CoReg_giveaway.Model_winner_list.Winner_list_model;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Winners_list_activity extends AppCompatActivity {

   @BindView(R.id.tv_wallet_value) TextView tvWalletValue;
    @BindView(R.id.tv_count_winners_users) TextView tvCountWinnersUsers;
    @BindView(R.id.tv_points_count) TextView tvPointsCount;
    @BindView(R.id.tv_points) TextView tvPoints;
    @BindView(R.id.tv_giving) TextView tvGiving;
    @BindView(R.id.tv_end_time) TextView tvEndTime;
    @BindView(R.id.img_back) ImageView imgBack;
    @BindView(R.id.rec_winners) RecyclerView recWinners;
    @BindView(R.id.tv_head_name) TextView tvHeadName;
    @BindView(R.id.fr_loading) FrameLayout frLoading;


    private Context mContext;
    /**
     * Rows shown by the adapter; each parsed winner is appended, and the list is never cleared.
     */
    private List<Winner_list_model> listWinner = new ArrayList<>();
    private Adapter_winners_list adapterWinnersList;
    /**
     * Giveaway id appended to the endpoint path; stays 0 when the intent has no extras.
     */
    private int id = 0;
    /**
     * method selects the endpoint. key names the object inside data that holds the giveaway;
     * GetWinners sets it to match method before the response is parsed, so the initial value is
     * never read.
     */
    private String method = "free", key = "giveawayPoint";
    private boolean isExp = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.winners_list_ended_giveaways);
        ButterKnife.bind(this);
        mContext = this;

        // getInt returns 0 when the "key" extra is absent.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            id = extras.getInt("key");
            method = extras.getString("method");
        }

        imgBack.setOnClickListener((s) ->{finish();});

        recWinners.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recWinners.setNestedScrollingEnabled(false);
        imgBack.setOnClickListener((s) ->{finish();});

        // When the token has expired, GetWinners is not called here; it runs only if Support_class
        // later invokes callbackInterface.
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
        if(!isExp) {
            GetWinners();
        }
    }

    /**
     * Passed to the token check so the list can still be loaded after the token has been dealt
     * with.
     */
    CallbackInterface callbackInterface = () -> GetWinners();

    /**
     * The URL is head_url, then the endpoint path, then the id. For example, method "free" with id
     * 12 gives head_url + get_free_giveaway + "12", and the giveaway is then read from
     * data.giveawayCoreg; any other method reads data.giveawayPoint.
     */
    private void GetWinners(){
        frLoading.setVisibility(View.VISIBLE);
        try {
            String token = Support_class.GetKey(mContext);
            String url_head = mContext.getString(R.string.head_url);
            String url_free = mContext.getString(R.string.get_free_giveaway);

            // The comparison ignores case, so "FREE" also selects the free endpoint; every other
            // value takes the points branch.
            if(method.equalsIgnoreCase("free")){
                tvHeadName.setText(mContext.getResources().getString(R.string.free_entry_giveaway_string));
                key = "giveawayCoreg";
                url_head += url_free + id;
            }else{
                tvHeadName.setText(mContext.getResources().getString(R.string.points_giveaway));
                key = "giveawayPoint";
                url_head += mContext.getString(R.string.get_points_giveaway) + id;
            }

            // The token goes in a Bearer authorization header. The listener callbacks run after
            // GetWinners has returned, so the outer catch covers only building and sending the
            // request.
            AndroidNetworking.get(url_head)
                    .addHeaders("Authorization", "Bearer " + token)
                    .addHeaders("appVersion", "11.1")
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response)
                {
                    try {
                        // Only a details.status of "ok", in any case, counts as success; a
                        // response without details throws JSONException, which is only printed.
                        if (response.getJSONObject("details").getString("status").equalsIgnoreCase("ok"))
                        {

                            try {
                                JSONObject respond = response.getJSONObject("data");
                                JSONObject jsonObject = respond.getJSONObject(key);

                                // Each winner entry needs username, prize and createdAt. A missing
                                // field throws into the catch below, leaving the rows added so far
                                // in the list but no adapter attached.
                                JSONArray winners = jsonObject.getJSONArray("winners");
                                for (int i = 0; i < winners.length(); i++) {
                                    String username = winners.getJSONObject(i).getString("username");
                                    String prize = winners.getJSONObject(i).getString("prize");
                                    String createdAt = winners.getJSONObject(i).getString("createdAt");

                                    Winner_list_model model = new Winner_list_model();
                                    model.setName(username);
                                    model.setPrize(prize);
                                    model.setCreatedAt(createdAt);

                                    listWinner.add(model);
                                }
                                adapterWinnersList = new Adapter_winners_list(mContext, listWinner);
                                recWinners.setAdapter(adapterWinnersList);
                                frLoading.setVisibility(View.GONE);

                                // The same subtitle is written to both tvGiving and tvPoints.
                                String name = jsonObject.getString("subtitle");
                                String winnersCount = jsonObject.getString("winnersCount");
                                tvGiving.setText(name);
                                tvPoints.setText(name);
                                // End-date parsing has its own catch, so a missing endDatetime is
                                // only logged and the winner count and wallet are still filled in.
                                try {
                                    String updatedAt = jsonObject.getString("endDatetime");
                                    TransformDate(updatedAt);
                                }catch (Exception e){Log.i("TransformDate", String.valueOf(e.getMessage()));}
                                tvCountWinnersUsers.setText(winnersCount + " " + mContext.getResources().getString(R.string.winners));

                                // The wallet amount comes from data.wallet, outside the giveaway
                                // object.
                                String points_count = respond.getJSONObject("wallet").getString("amount");
                                tvWalletValue.setText(points_count);

                            } catch (Exception e) {
                                frLoading.setVisibility(View.GONE);
                                Log.i("Step2_list", String.valueOf(e));
                            }

                        }else {
                            // On a non-ok status, the details message is shown first, then each
                            // string of each array in messageBag as its own toast.
                            frLoading.setVisibility(View.GONE);
                            String message = response.getJSONObject("details").getString("message");
                            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();

                            JSONObject jsonObject = response.getJSONObject("messageBag");
                            Iterator<String> iter = jsonObject.keys();
                            while (iter.hasNext()) {
                                // This local key shadows the field of the same name; it names a
                                // messageBag entry, not the giveaway object.
                                String key = iter.next();

                                JSONArray jArr = jsonObject.getJSONArray(key);
                                for (int i = 0; i < jArr.length(); i++) {
                                    String m = jArr.getString(i);
                                    Toast.makeText(mContext, m, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    // Network or HTTP failures hide the overlay and show a generic message; the
                    // list is left as it was.
                    frLoading.setVisibility(View.GONE);
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    Log.i("LOG", String.valueOf(anError));
                }
            });
        }catch (Exception e){
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * The input must contain milliseconds and the trailing Z, which is matched as literal text, so
     * the timestamp is read in the formatter's default time zone rather than as UTC. The output
     * has a short month name, the day without padding and the four-digit year, prefixed with
     * "Ended on". A ParseException is logged and leaves tvEndTime unchanged.
     */
    private void TransformDate(String updatedAt) {
        String originalFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        String targetFormat = "LLL d, yyyy";
        Date date = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(originalFormat, Locale.US);
            date = formatter.parse(updatedAt);
            SimpleDateFormat newFormat = new SimpleDateFormat(targetFormat, Locale.US);
            String formattedDate = newFormat.format(date);
            tvEndTime.setText("Ended on " + formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            Log.i("TransformDate", String.valueOf(e.getMessage()));
        }
    }
}
