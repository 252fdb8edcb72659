/*
 * Screen where the user enters a promo code and applies it to the wallet. Submit hides the
 * keyboard, rejects an empty entry, then calls Support_class.isTokenExpired before posting the
 * code with the device id. callbackInterface, handed to that check, resends whatever is in the
 * code field. On an "ok" reply the new wallet amount is written to the "loot_up" preferences, this
 * screen is backed out of and Promo_code_activated_activity is started. Other replies and errors
 * only show a toast.
 */
package com.landavex.Account_info;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;
import com.safedk.android.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class Promo_codes_fragment extends Fragment {
    private View fragView;
    protected Context mContext;
    @BindView(R.id.img_back) ImageView imgBack;
    @BindView(R.id.btn_submit) TextView btnSubmit;
    @BindView(R.id.edt_promo_code) EditText edtPromoCode;
    /**
     * Holds the last submitted text; the token callback reads it, so it must be set before the
     * token check runs.
     */
    private String code = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated once per fragment instance and reused when the view is rebuilt; the bindings
        // are redone each time.
        if (fragView == null) {
            fragView = inflater.inflate(R.layout.promo_codes_fragment, container, false);
        }
        ButterKnife.bind(this, fragView);
        mContext = fragView.getContext();

        imgBack.setOnClickListener(v -> {
           ((Container_after_login_acivity)mContext).onBackPressed();
        });

        btnSubmit.setOnClickListener(v -> {
            // Any failure to hide the keyboard is ignored, so it cannot block the submit.
            try {
                Container_after_login_acivity.hideKeyboard(mContext, edtPromoCode);
            }catch (Exception e){

            }
            code = edtPromoCode.getText().toString();
            // Only an exactly empty string is rejected; the text is not trimmed and is sent as
            // typed, spaces included.
            if (code.equalsIgnoreCase("")){
                Toast.makeText(mContext, mContext.getResources().getString(R.string.enter_promo_code), Toast.LENGTH_LONG).show();
            }else {
                if (!Support_class.isTokenExpired(mContext, callbackInterface)) {
                    ApplyPromoCode(code);
                }
            }
        });
        return fragView;
    }

    /**
     * Unlike the email screens, there is one possible request here, so no method name is checked.
     */
    CallbackInterface callbackInterface = () -> {
        ApplyPromoCode(code);
    };

    private void ApplyPromoCode(String promo){
        String TOKEN = Support_class.GetKey(mContext);
        String device_id = Support_class.DeviceId(mContext);
        // Besides the bearer token and appVersion header, this request sends device_id and runs at
        // MEDIUM priority.
        AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.apply_promo_code))
                .addHeaders("Authorization", "Bearer " +TOKEN)
                .addHeaders("appVersion", "11.1")
                .addBodyParameter("promoCode", promo)
                .addBodyParameter("device_id", device_id)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getJSONObject("details").getString("status").equalsIgnoreCase("ok")) {
                                JSONObject data = response.getJSONObject("data");
                                JSONObject wallet = data.getJSONObject("wallet");
                                // getInt truncates a fractional amount, so 12.7 becomes 12 and is
                                // stored as the String "12".
                                int amount = wallet.getInt("amount");

                                SharedPreferences sharedpreferences = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE);
                                // apply() updates the in-memory preferences at once and writes to
                                // disk in the background.
                                sharedpreferences.edit().putString("amount", String.valueOf(amount)).apply();
                                ((Container_after_login_acivity)mContext).onBackPressed();
                                // The new activity is started after backing out of this screen,
                                // through mContext, which is the hosting activity.
                                startActivityLogged(mContext, new Intent(mContext, Promo_code_activated_activity.class));
                            }else {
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

    // Logs the call, then starts the activity if an intent was given.
    private static void startActivityLogged(Context context, Intent intent) {
        // The log line is written before the null check, so a null intent is logged too.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
