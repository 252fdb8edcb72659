/*
 * Shows one offer's details, which arrive as string fragment arguments, and lists the offer's
 * events when a non-empty list is passed in. onCreateView copies the arguments into fields, fills
 * the views and wires two taps: the back image and the points button. The points button first goes
 * through Support_class.isTokenExpired with callbackInterface. It then calls GetClickUrl directly,
 * or callbackInterface calls it. GetClickUrl posts the offer data to the server and opens the
 * returned link in whichever installed app handles it, or shows the server's messages as toasts.
 */
package com.landavex.Step3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Step3.Adapters.Adapter_tasks_offer_requirments;
import com.landavex.Step3.AllOffersNewEarnPageModel.Event;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Offer_requirements_fragment extends Fragment {
    /**
     * Kept across calls, so the layout is inflated only the first time and later calls return the
     * same view tree.
     */
    private View fragView;

    private Context mContext;

    private static final String TAG = "TAG";

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.tv_name)
    TextView tvHead;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.img_head)
    ImageView imgHead;

    @BindView(R.id.btn_points)
    Button btnPoints;

    @BindView(R.id.tv_lead_count)
    TextView tvLeadCount;

    @BindView(R.id.tv_instant)
    TextView tvInstant;

    @BindView(R.id.img_item)
    ImageView imgItem;

    @BindView(R.id.tv_currency_count)
    TextView tvCurrencyCount;

    @BindView(R.id.tv_userWarnTextInPopup)
    TextView tvUserWarnTextInPopup;

    /**
     * Every string starts as empty, so setText, split and equalsIgnoreCase never see null when the
     * fragment has no arguments.
     */
    private String name = "";
    private String desc = "";
    private String imgUrl = "";
    private String creditDelay = "";
    private String leadCount = "";
    private String currencyCount = "";
    private String categoryName = "";
    private String clickUrl="";
    private String offerId="";
    private String eventId="";
    /**
     * Only the text "true", in any letter case, switches the button to the already-participated
     * state in GetClickUrl.
     */
    private String isNeedToReload="";
    private String userWarnTextInPopup="";


    /**
     * Starts empty but can become null when the arguments carry no "listEvents" entry, which is
     * why the list check tests for null too.
     */
    private List<Event>listEvents=new ArrayList<>();


    //Recycler
    @BindView(R.id.rec_list_tasks)
    RecyclerView recListTasks;

    private Adapter_tasks_offer_requirments adapterTasksOfferRequirments;


    @BindView(R.id.lin_events)
    LinearLayout linEvents;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is reused on later calls, but ButterKnife still binds it each time so the
        // fields point at this tree.
        if (fragView==null){
            fragView= inflater.inflate(R.layout.offer_requirements_fragment,container,false);
        }
        ButterKnife.bind(this,fragView);

        // The view's context is later cast to Container_after_login_acivity, so a different host
        // activity would make the back tap throw ClassCastException.
        mContext=fragView.getContext();

        Bundle args = getArguments();
        if (args != null) {
            clickUrl = args.getString("clickUrl", "");
            offerId = args.getString("offerId", "");
            eventId = args.getString("eventId", "");
            name = args.getString("name", "");
            desc = args.getString("desc", "");
            imgUrl = args.getString("imgUrl", "");
            creditDelay = args.getString("creditDelay", "");
            leadCount = args.getString("leadCount", "");
            currencyCount = args.getString("currencyCount", "");
            categoryName = args.getString("categoryName", "");
            isNeedToReload = args.getString("isNeedToReload", "");
            userWarnTextInPopup = args.getString("userWarnTextInPopup", "");

            // If the stored value is not a List, the cast throws and the catch keeps the current
            // list.
            try { listEvents= (List<Event>) args.getSerializable("listEvents");}catch (Exception e){}
        }

        //Recycler
        if (listEvents!=null && listEvents.size()!=0){
            linEvents.setVisibility(View.VISIBLE);
            recListTasks.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            // Scrolling is left to the enclosing layout rather than to this list.
            recListTasks.setNestedScrollingEnabled(false);
            adapterTasksOfferRequirments = new Adapter_tasks_offer_requirments(mContext, listEvents);
            recListTasks.setAdapter(adapterTasksOfferRequirments);

        }


        mContext.getResources().getDimensionPixelSize(R.dimen.corner_radius);
        // Watch-video offers put the picture in imgItem and hide imgHead. Every other category
        // loads it into imgHead.
        if (categoryName.equalsIgnoreCase(mContext.getResources().getString(R.string.watch_video_string))) {
            Glide.with(mContext).load(imgUrl).into(imgItem);
            imgHead.setVisibility(View.GONE);
        } else{
            Glide.with(mContext).load(imgUrl).into(imgHead);}
        // Clips the header image to its view outline, so a shaped background also shapes the
        // picture.
        imgHead.setClipToOutline(true);
        tvHead.setText(name);
        tvDesc.setText(desc);
        btnPoints.setText(currencyCount);
        tvUserWarnTextInPopup.setText(userWarnTextInPopup);



        // Shows the first whitespace-separated word of currencyCount without its first character;
        // "#120 coins" gives "120". An empty currencyCount splits into one empty word, so
        // substring(1) throws and the catch leaves the view's text unchanged.
        try {
            String input = currencyCount;
            String[] substrings = input.split("\\s+");
            if (substrings.length > 0) tvCurrencyCount.setText(substrings[0].substring(1));
        }catch (Exception e){}
        tvLeadCount.setText(leadCount);
        tvInstant.setText(creditDelay);

        // Hands back navigation to the host activity.
        imgBack.setOnClickListener(v -> {
            ((Container_after_login_acivity)mContext).onBackPressed();
        });

        btnPoints.setOnClickListener(v -> {
            if (!Support_class.isTokenExpired(mContext, callbackInterface)) {
                GetClickUrl();
            }
        });
        return fragView;
    }

    /**
     * When it is invoked, it runs GetClickUrl, giving isTokenExpired a way to continue the tap.
     */
    CallbackInterface callbackInterface = () -> GetClickUrl();


    /**
     * Builds an authorized POST with the offer fields and device id. A response with status "ok"
     * opens the link in its clickUrl.
     */
    private void GetClickUrl(){

        // This only restyles and disables the button. The request below is still sent whatever the
        // flag says.
        if (isNeedToReload.equalsIgnoreCase("true")){
            btnPoints.setText(mContext.getResources().getString(R.string.already_participated));
            btnPoints.setEnabled(false);
            btnPoints.setBackgroundResource(R.drawable.back_btn_gray);
            Support_class.isIsAlreadySet(true);
        }
        try{
            // Reading the key and device id sits inside the try, so a failure here skips the
            // request and is only logged.
            String key="Bearer "+Support_class.GetKey(mContext);
            String did=Support_class.DeviceId(mContext);


        // The endpoint is the head_url string followed by create_offer_url.
        AndroidNetworking.post(mContext.getString(R.string.head_url)+mContext.getString(R.string.create_offer_url))
                .addHeaders("Authorization",key)
                .addHeaders("appVersion", "11.1")
                .addBodyParameter("clickUrl", clickUrl)
                .addBodyParameter("offerId", offerId)
                .addBodyParameter("description", name)
                .addBodyParameter("eventId", eventId)
                .addBodyParameter("device_id", did)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String key;
                        try {
                            // The status comes from details.status and is compared without regard
                            // to letter case.
                            key = response.getJSONObject("details").getString("status");
                            if (key.equalsIgnoreCase("ok")) {
                                JSONObject messageBag = response.getJSONObject("data");
                                String s = messageBag.getString("clickUrl");

                                // startActivity needs the fragment to be attached. If it has left
                                // its activity, a toast is shown instead.
                                if (isAdded()) {
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                                    try {
                                        startActivity(browserIntent);
                                    } catch (ActivityNotFoundException e) {
                                        // No installed app handles this link; the tap does nothing further.
                                    }
                                } else{
                                    Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                                }

                            } else {
                                // On any non-ok status, messageBag maps each key to an array of
                                // messages, and each message gets its own toast.
                                // {"email":["a","b"]} shows two toasts.
                                JSONObject jsonObject = response.getJSONObject("messageBag");
                                Iterator<String> iter = jsonObject.keys();
                                while (iter.hasNext()) {
                                    String k = iter.next();
                                    JSONArray array = jsonObject.getJSONArray(k);
                                    for (int i = 0; i < array.length(); i++) {
                                        Toast.makeText(mContext, array.getString(i), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A missing or mistyped key in the response ends here, and the user
                            // sees a generic message.
                            e.printStackTrace();
                            Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        // A network or HTTP failure shows the something_went_wrong string resource
                        // and logs the error.
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        Log.i("LOG", String.valueOf(anError));
                    }
                });
        }catch (Exception e){
            // Only the log records these failures, and the user sees no message.
            Log.i(TAG, String.valueOf(e));
        }

    }



}
