/*
 * Shows one offer passed in through the fragment's arguments and, when its points button is
 * tapped, asks the server for a click URL and opens it in a viewing app. onCreateView inflates the
 * layout once, binds the views, copies the argument strings into fields and fills the views from
 * them. The button first runs a token check, and only then does GetClickUrl post the stored
 * fields; callbackInterface reaches the same method. The response either starts an ACTION_VIEW
 * intent or shows the server's messages as toasts.
 */
package com.landavex.Step3;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Surveys_just_for_you_fragment extends Fragment {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.btn_points)
    Button btnPoints;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_name)
    TextView tvHead;
    @BindView(R.id.img_item)
    ImageView imgItem;
    /**
     * Kept across onCreateView calls, so the layout is inflated only on the first call for this
     * instance and later calls rebind and refill the same view tree.
     */
    private View  fragView;
    private Context mContext;
    /**
     * Each string starts empty and stays empty when the arguments lack its key, so the views show
     * blank text and the request sends empty values rather than null.
     */
    private String name = "";
    private String desc = "";
    private String imgUrl = "";
    private String currencyCount = "";
    private String clickUrl = "";
    private String points = "";
    private String eventId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if(fragView== null){
            fragView = inflater.inflate(R.layout.surveys_just_for_you_fragment, container, false);
        }
        ButterKnife.bind(this, fragView);
        // The context comes from the inflated view, and the back button below casts it to
        // Container_after_login_acivity, which throws ClassCastException for any other host.
        mContext = fragView.getContext();
        Bundle bundle = getArguments();
        if (bundle != null) {
            eventId = bundle.getString("eventId", "");
            name = bundle.getString("name", "");
            desc = bundle.getString("desc", "");
            imgUrl = bundle.getString("imgUrl", "");
            clickUrl = bundle.getString("clickUrl", "");
            currencyCount = bundle.getString("currencyCount", "");
            points = bundle.getString("points", "");
        }

        mContext.getResources().getDimensionPixelSize(R.dimen.corner_radius);
        Glide.with(mContext).load(imgUrl).into(imgItem);

        imgHead.setClipToOutline(true);

        tvHead.setText(name);
        tvDesc.setText(desc);
        btnPoints.setText(currencyCount);
        tvPoints.setText(points);

        imgBack.setOnClickListener(v ->
                ((Container_after_login_acivity) mContext).onBackPressed());

        btnPoints.setOnClickListener(v -> {
            // callbackInterface is handed to the check; when the check returns true the click
            // stops here and no request is sent from this path.
            boolean isExpired = Support_class.isTokenExpired(mContext, callbackInterface);
            if (isExpired) {
                return;
            }
            GetClickUrl();


        });
        return fragView;
    }

    /**
     * Created with the fragment; it only calls GetClickUrl, which reads the fields as they are at
     * the moment it runs.
     */
    CallbackInterface callbackInterface = () -> GetClickUrl();


    /**
     * Sends clickUrl, desc, eventId and the device id as form fields with a bearer token, to the
     * head_url string followed by create_offer_url.
     */
    private void GetClickUrl() {
        try {
            String token = Support_class.GetKey(mContext);
            String deviceId = Support_class.DeviceId(mContext);
            String url = mContext.getString(R.string.head_url) + mContext.getString(R.string.create_offer_url);

            AndroidNetworking.post(url)
                    .addHeaders("Authorization", "Bearer " + token)
                    .addHeaders("appVersion", "11.1")
                    .addBodyParameter("clickUrl", clickUrl)
                    .addBodyParameter("description", desc)
                    .addBodyParameter("eventId", eventId)
                    .addBodyParameter("device_id", deviceId)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject details = response.getJSONObject("details");
                                // Only a details.status of ok, in any letter case, leads to
                                // opening the returned link; every other status goes to the
                                // message branch.
                                if (details.getString("status").equalsIgnoreCase("ok")) {

                                    JSONObject data = response.getJSONObject("data");
                                    // This local clickUrl shadows the field, so the link opened is
                                    // the one the server returned, not the one sent.
                                    String clickUrl = data.getString("clickUrl");
                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
                                    // startActivity needs the fragment to still be attached when
                                    // the response arrives; after the user has left, nothing opens.
                                    if (isAdded()) startActivity(i);
                                } else {
                                    JSONObject detail = response.getJSONObject("details");
                                    String message = detail.getString("message");
                                    Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                    // Each key of messageBag maps to an array of strings, each
                                    // shown as its own toast; for example, a message plus
                                    // messageBag {"name":["x","y"]} gives three long toasts in a
                                    // row.
                                    JSONObject messageBag = response.getJSONObject("messageBag");
                                    Iterator<String> keys = messageBag.keys();
                                    while (keys.hasNext()) {

                                        String strKey = keys.next();
                                        JSONArray jsonArray = messageBag.getJSONArray(strKey);
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            String email = jsonArray.getString(i);
                                            Toast.makeText(mContext, email, Toast.LENGTH_LONG).show();

                                        }


                                    }

                                }
                            } catch (JSONException e) {
                                // A missing key or wrong type anywhere above lands here: toasts
                                // already shown stay, the rest are skipped and only a stack trace
                                // is printed.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Network or HTTP failures get a generic toast; the error itself is
                            // only logged.
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();

                            Log.i("LOG", String.valueOf(anError));

                        }
                    });


        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));

        }

    }


}
