/*
 * Activity screen that shows the step-two list of events and the wallet amount, and lets an event
 * be marked as completed. On create it binds views and, only when a stored key exists and the
 * token check returns false, fetches the list with an authenticated GET. Marking an event posts
 * the event id and device id, and its reply rebuilds the same list and wallet text as the initial
 * load. The fields methodCallback and eventIdGlobal record which request was last attempted so the
 * callback handed to the token check can rerun it.
 */
package com.landavex.Step2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.landavex.How_it_works.How_it_works_wievpager;
import com.landavex.R;
import com.landavex.Step2.Adapters.Adapter_all_task_step_two;
import com.landavex.Step2.Models.Data;
import com.landavex.Step3.AllOffersNewEarnPageModel.EventsList;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Step2_head extends AppCompatActivity {

    /*Recycler view list step two*/
    @BindView(R.id.rec_list_step_two)
    RecyclerView recListStepTwo;
    /**
     * Replaced with a new adapter on each successful load or mark response rather than updated in
     * place.
     */
    private Adapter_all_task_step_two adapterAllTaskStepTwo;

    @BindView(R.id.tv_free_gift_card)
    TextView tvFreeGiftCard;

    @BindView(R.id.tv_underline)
    TextView tvUnderline;

    @BindView(R.id.tv_wallet)
    TextView tvWallet;

    @BindView(R.id.tv_show_more)
    TextView tvShowMore;

    /**
     * Names the request the token callback reruns; it starts as the list load and becomes
     * MarkEvent after the first mark call, and nothing sets it back.
     */
    private String methodCallback = "Step2_list";
    /**
     * Event id of the latest MarkEvent call, reused when the callback reruns it.
     */
    private String eventIdGlobal = "";

    private Context mContext;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step2_head);
        ButterKnife.bind(this);
        mContext = this;
        String GETK = Support_class.GetKey(Step2_head.this);
        // When GetKey returns an empty string, neither the token check nor the list request runs,
        // so the list and wallet keep their layout defaults.
        if (!GETK.equals("")) {
            // A true result skips the load here; the list is then fetched only if
            // callbackInterface is later invoked.
            boolean verify = Support_class.isTokenExpired(mContext, callbackInterface);
            if (!verify) {
                Step2_list();
            }
        }

        tvShowMore.setOnClickListener(view -> {
            startActivity(new Intent(Step2_head.this, How_it_works_wievpager.class));
            // Finishing this activity means Back from the how-it-works screen does not return
            // here.
            Step2_head.this.finish();
        });

        if (Support_class.getCurrentLocale(mContext)) {
            //adjust text size
            SpannableString s = new SpannableString(tvFreeGiftCard.getText().toString());
            // Applies an 18 sp size to the first 18 characters of the gift-card text, only when
            // getCurrentLocale returns true; setSpan throws IndexOutOfBoundsException if that text
            // is shorter than 18 characters.
            s.setSpan(new AbsoluteSizeSpan(convertSpToPixels(18, this)), 0, 18, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvFreeGiftCard.setText(s);
        }

        //underline the text
        tvUnderline.setPaintFlags(tvUnderline.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void Step2_list() {
        try {
            String GETK = Support_class.GetKey(mContext);
            AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.step2))
                    .addHeaders("Authorization", "Bearer " + GETK)
                    .addHeaders("appVersion", "11.1")
                    .setPriority(Priority.MEDIUM)
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("Step2_list", String.valueOf(response));
                    try {
                        JSONObject jsonObject = response.getJSONObject("details");
                        String status = jsonObject.getString("status");
                        // The status under details is compared ignoring case, so ok and OK both
                        // count as success; any other value falls through to the messageBag
                        // branch.
                        if (status.equalsIgnoreCase("ok")) {
                            try {
                                JSONObject jsonObjectDetails = response.getJSONObject("data");
                                Gson gson = new Gson();
                                Type type = new TypeToken<Data>() {
                                }.getType();
                                // Gson maps the data object to the step-two Data model, and the
                                // event list is taken from its step2EventList; if either is absent
                                // the getter call throws and the inner catch only logs it.
                                Data data = gson.fromJson(String.valueOf(jsonObjectDetails), type);

                                List<EventsList> shopListStepTwo = data.getStep2EventList().getEventsLists();

                                Log.i("Step2_list", String.valueOf(data));

                                // Layout manager and adapter are recreated on every response;
                                // nested scrolling is turned off so the list does not run its own
                                // nested scroll inside a scrolling parent.
                                recListStepTwo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                                recListStepTwo.setNestedScrollingEnabled(false);
                                adapterAllTaskStepTwo = new Adapter_all_task_step_two(mContext,
                                        shopListStepTwo, Step2_head.this);
                                recListStepTwo.setAdapter(adapterAllTaskStepTwo);
                                adapterAllTaskStepTwo.notifyDataSetChanged();

                                // The wallet is read after the adapter is set, so a response with
                                // events but no wallet key still shows the list and only leaves
                                // tvWallet unchanged.
                                JSONObject wallet = jsonObjectDetails.getJSONObject("wallet");
                                String amount = wallet.getString("amount");
                                tvWallet.setText(amount);

                            } catch (Exception e) {
                                Log.i("Step2_list", String.valueOf(e));
                            }

                        } else {
                            // Every key in messageBag must map to an array of strings; each string
                            // becomes its own long toast, so {"email":["a","b"]} shows two toasts
                            // in turn. A missing messageBag or a non-array value ends in the
                            // JSONException catch below, which only prints the trace.
                            JSONObject jsonObj = response.getJSONObject("messageBag");
                            Iterator<String> keys = jsonObj.keys();

                            while (keys.hasNext()) {
                                String key = keys.next();

                                JSONArray arr = jsonObj.getJSONArray(key);

                                for (int j = 0; j < arr.length(); j++) {
                                    String status_message = arr.getString(j);
                                    Toast.makeText(mContext, status_message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {

                    // Network and HTTP failures show one generic toast and are logged; no retry is
                    // made.
                    Toast.makeText(mContext, mContext.getResources()
                            .getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    Log.i("LOG", String.valueOf(anError));
                }
            });
        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }


    /*Mark an event as completed*/
    public void MarkEvent(String eventId) {
        // The id and callback name are stored before the token check so a rerun through
        // callbackInterface posts the same event.
        eventIdGlobal = eventId;
        methodCallback = "MarkEvent";
        boolean verify = Support_class.isTokenExpired(mContext, callbackInterface);
        if (!verify) {
            try {
                // Sends the event id together with the device id as form body parameters.
                String deviceID_value = Support_class.DeviceId(mContext);
                String GETK = Support_class.GetKey(mContext);
                AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.mark_as_completed))
                        .addHeaders("Authorization", "Bearer " + GETK)
                        .addHeaders("appVersion", "11.1")
                        .addBodyParameter("eventId", eventIdGlobal)
                        .addBodyParameter("device_id", deviceID_value)
                        .setPriority(Priority.MEDIUM)
                        .build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("Step2_list", String.valueOf(response));
                        try {
                            JSONObject jsonObject = response.getJSONObject("details");
                            String status = jsonObject.getString("status");
                            // A success reply carries the full step-two data, so the list and
                            // wallet are rebuilt exactly as in Step2_list instead of removing just
                            // the marked event.
                            if (status.equalsIgnoreCase("ok")) {
                                try {
                                    JSONObject jsonObjectDetails = response.getJSONObject("data");
                                    Gson gson = new Gson();
                                    Type type = new TypeToken<Data>() {
                                    }.getType();
                                    Data data = gson.fromJson(String.valueOf(jsonObjectDetails), type);

                                    List<EventsList> shopListStepTwo = data.getStep2EventList().getEventsLists();
                                    Log.i("Step2_list", String.valueOf(data));

                                    recListStepTwo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                                    recListStepTwo.setNestedScrollingEnabled(false);
                                    adapterAllTaskStepTwo = new Adapter_all_task_step_two(mContext,
                                            shopListStepTwo, Step2_head.this);
                                    recListStepTwo.setAdapter(adapterAllTaskStepTwo);
                                    adapterAllTaskStepTwo.notifyDataSetChanged();

                                    JSONObject wallet = jsonObjectDetails.getJSONObject("wallet");
                                    String amount = wallet.getString("amount");
                                    tvWallet.setText(amount);

                                } catch (Exception e) {
                                    Log.i("Step2_list", String.valueOf(e));
                                }

                            } else {
                                // Error messages are shown the same way as in Step2_list, one long
                                // toast per string in each messageBag array.
                                JSONObject jsonObj = response.getJSONObject("messageBag");
                                Iterator<String> keys = jsonObj.keys();

                                while (keys.hasNext()) {
                                    String key = keys.next();

                                    JSONArray arr = jsonObj.getJSONArray(key);

                                    for (int j = 0; j < arr.length(); j++) {
                                        String status_message = arr.getString(j);
                                        Toast.makeText(mContext, status_message, Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {

                        Toast.makeText(mContext, mContext.getResources()
                                .getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        Log.i("LOG", String.valueOf(anError));
                    }
                });
            } catch (Exception e) {
                Log.i("TAG", String.valueOf(e));
            }
        }

    }

    public static int convertSpToPixels(int sp, Context context) {
        // applyDimension multiplies by the display's scaled density and the cast truncates: 18 sp
        // at font scale 1 and density 2.625 gives 47.25, returned as 47.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }


    /*CALLBACK INTERFACE*/

    CallbackInterface callbackInterface = () -> {
        // Reruns whichever request methodCallback names, and any other value does nothing;
        // MarkEvent reruns with the stored eventIdGlobal.
        switch (methodCallback) {
            case "Step2_list":
                Step2_list();
                break;

            case "MarkEvent":
                MarkEvent(eventIdGlobal);
                break;
        }

    };

}
