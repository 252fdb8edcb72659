/*
 * Collects the SMS code sent to the user and submits it, or asks for the code to be sent again.
 * The number and country code arrive in the fragment arguments from Confirm_your_phone_fragment
 * and are used only for resending. A successful submit stores the verification flags in the
 * loot_up preferences. It then moves on to Step3_start_activity when both email and phone are
 * verified, or to Verify_your_account_fragment otherwise. A failed submit marks the input red and
 * shows an error row, which a successful resend clears.
 */
package com.landavex.Verify_your_account;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Step3.Step3_start_activity;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;

import org.json.JSONException;
import org.json.JSONObject;

public class Enter_your_code_fragment extends Fragment {

    /**
     * Inflated once per fragment instance; a later onCreateView call reuses it and rebinds the
     * fields.
     */
    private View fragView;
    private Context mContext;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.img_resend)
    ImageView imgResend;
    @BindView(R.id.edt_code)
    EditText edtCode;
    /**
     * phone and selectedValueDropDown hold the resend parameters, code holds the last submitted
     * entry, and methodCallback names the request that callbackInterface repeats.
     */
    private String selectedValueDropDown = "",phone = "", methodCallback = "SendCode", code = "";
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (fragView == null) {
            fragView = inflater.inflate(R.layout.enter_your_code_fragment, container, false);
        }
        ButterKnife.bind(this, fragView);
        mContext = fragView.getContext();
        try {
            Bundle bundle = this.getArguments();
            // Without arguments, phone and selectedValueDropDown stay empty and a resend posts an
            // empty number and code.
            if (bundle != null) {
                phone = bundle.getString("number", "");
                selectedValueDropDown = bundle.getString("code", "");
            }
        } catch (Exception e){}

        imgBack.setOnClickListener(view -> ((Container_after_login_acivity)mContext).onBackPressed());
        btnSendCode.setOnClickListener(view -> {
            // Reset on every tap, because a resend switches it to Confirm_phone.
            methodCallback = "SendCode";
            // Not trimmed, so only a fully empty field is rejected below; a code of only spaces is
            // sent as is.
            code = edtCode.getText().toString();

            if (code.equalsIgnoreCase(""))
            {
                Toast.makeText(mContext,mContext.getResources().getString(R.string.enter_code),Toast.LENGTH_LONG).show();
            }
            else {
                if (!Support_class.isTokenExpired(mContext,callbackInterface))
                {
                    SendCode();
                }
            }
        });
        imgResend.setOnClickListener(view -> {

            // Set before the token check so that callbackInterface repeats the resend rather than
            // a submit.
            methodCallback = "Confirm_phone";
            if (!Support_class.isTokenExpired(mContext,callbackInterface))
            {
                Confirm_phone();
            }
        });
        return fragView;
    }

    /**
     * Posts the entered code with the device id and bearer key. When details.status is ok, in any
     * case, it stores the flags and navigates; anything else leads to the error state.
     */
    private void SendCode()
    {

        String key = Support_class.GetKey(mContext);
        String Device_id = Support_class.DeviceId(mContext);
        AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.confirm_sms_code))
                .addHeaders("Authorization", "Bearer " + key)
                .addHeaders("appVersion", "11.1")
                .addBodyParameter("code", code)
                .addBodyParameter("device_id", Device_id)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse (JSONObject response) {

                        try {
                            String status = response.getJSONObject("details").getString("status");
                            if (status.equalsIgnoreCase("ok")) {
                                String message = response.getJSONObject("data").getString("message");



                                // The message is shown before the flags are read. A reply missing
                                // data.user or either flag still shows it, then stops in the catch
                                // without storing anything or navigating.
                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                // isEmailVerified
                                boolean isEmailVerified = response.getJSONObject("data")
                                        .getJSONObject("user").getBoolean("isEmailVerified");

                                // isPhoneVerified
                                boolean isPhoneVerified = response.getJSONObject("data")
                                        .getJSONObject("user").getBoolean("isPhoneVerified");
                                // The first apply below writes both flags together. A second apply
                                // follows only when the phone is verified.
                                SharedPreferences sharedPref = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPref.edit();
                                // isEmailVerified
                                editor.putBoolean("isEmailVerified", isEmailVerified);
                                // isPhoneVerified
                                editor.putBoolean("isPhoneVerified", isPhoneVerified).apply();

                                // isNeedToForceVerification
                                if (isPhoneVerified){
                                    // Cleared only when the phone is verified; when
                                    // isPhoneVerified is false, the stored
                                    // isNeedToForceVerification value is left as it was.
                                    editor.putBoolean("isNeedToForceVerification", false)
                                            .apply();
                                }




                                // Both flags must be true to go on; for example, email true and
                                // phone false goes to Verify_your_account_fragment.
                                if (isEmailVerified && isPhoneVerified)
                                {
                                    ((Container_after_login_acivity)mContext).replaceFragment(new Step3_start_activity());
                                }else {

                                    ((Container_after_login_acivity)mContext).replaceFragment(new Verify_your_account_fragment());
                                }
                            }
                            else
                            {
                                String message = response.getJSONObject("details").getString("message");
                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                // Red text plus the visible error row mark a rejected code.
                                // Confirm_phone's success branch is the path here that restores
                                // black text and hides the row.
                                edtCode.setTextColor(Color.parseColor("#E72727"));
                                linError.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.i("LOG", String.valueOf(e));
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // Connection or HTTP failures show a generic message and leave the input
                        // and the error row as they were.
                        Toast.makeText(mContext,mContext.getResources().getString(R.string.something_went_wrong),Toast.LENGTH_LONG).show();
                        Log.i("LOG", String.valueOf(error));
                    }
                });
    }


    /**
     * Resends the verification request with the number and code received in the arguments, the
     * same request Confirm_your_phone_fragment makes. On ok it clears the input and undoes the
     * error styling.
     */
    private void Confirm_phone()
    {
        String key = Support_class.GetKey(mContext);
        String Device_id = Support_class.DeviceId(mContext);
        AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.verification_phone))
                .addHeaders("Authorization", "Bearer " + key)
                .addHeaders("appVersion", "11.1")
                .addBodyParameter("number", phone)
                .addBodyParameter("code", selectedValueDropDown)
                .addBodyParameter("device_id", Device_id)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse (JSONObject response) {

                        try {
                            String status = response.getJSONObject("details").getString("status");
                            if (status.equalsIgnoreCase("ok")) {
                                String message = response.getJSONObject("data").getString("message");



                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                edtCode.setText("");
                                edtCode.setTextColor(Color.parseColor("#000000"));
                                linError.setVisibility(View.GONE);
                            }
                            else
                            {
                                String message = response.getJSONObject("details").getString("message");
                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            // JSON errors are only logged here, as in SendCode.
                            e.printStackTrace();
                            Log.i("LOG", String.valueOf(e));
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Toast.makeText(mContext,mContext.getResources().getString(R.string.something_went_wrong),Toast.LENGTH_LONG).show();
                        Log.i("LOG", String.valueOf(error));
                    }
                });
    }


    /**
     * Repeats SendCode or Confirm_phone according to methodCallback; any other value is ignored.
     */
    CallbackInterface callbackInterface = new CallbackInterface() {
        @Override
        public void MakeRequestCallBack() {
            switch (methodCallback)
            {
                case "SendCode":
                    SendCode();
                    break;

                case "Confirm_phone":

                    Confirm_phone();
                    break;

            }
        }
    };
}
