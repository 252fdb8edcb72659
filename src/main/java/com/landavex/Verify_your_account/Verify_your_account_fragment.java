/*
 * Shows the account-verification screen and keeps it in step with the server. On creation it
 * fetches the wallet balance. From that response it fills the balance text, saves the user's
 * profile flags to the "loot_up" preferences and restyles the email and phone buttons. The email
 * button posts a verification request for the saved email. The phone button, logo and wallet row
 * switch screens through the hosting Container_after_login_acivity. Each request is sent here only
 * when Support_class.isTokenExpired returns false; otherwise the matching CallbackInterface, which
 * repeats the request, is handed to that check.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.landavex.Points_history.Points_history_fragment;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;

import org.json.JSONException;
import org.json.JSONObject;

public class Verify_your_account_fragment extends Fragment {

    /**
     * Inflated once and kept for the fragment's life, so a later onCreateView reuses this view
     * object along with any styling or visibility set on it before.
     */
    private View fragView;
    private Context mContext;
    /**
     * Names the action callbackInterface must repeat; only "verify_mail" is handled, and any other
     * value makes the callback do nothing.
     */
    private String methodCallback = "";
    /**
     * Email captured at click time so callbackInterface can resend the same address.
     */
    private String mail = "";
    @BindView(R.id.lin_confirm_mail)
    LinearLayout btnConfMail;
    /**
     * Row that SuccessLogin hides when the server says user verification may not be shown.
     */
    @BindView(R.id.lin_confirm_phone)
    LinearLayout btnConfPhone;
    @BindView(R.id.btn_conf_phone)
    Button btnConfirmPhone;
    @BindView(R.id.btn_confirmed_mail)
    Button btnConfirmEmail;
    @BindView(R.id.lin_wallet)
    LinearLayout linWallet;
    @BindView(R.id.tv_wallet_value)
    TextView tvWallet;
    @BindView(R.id.ic_logo_landavex)
    ImageView imgLogo;
    @BindView(R.id.img_my_account)
    ImageView imgMyAccount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (fragView == null) {
            fragView = inflater.inflate(R.layout.verify_your_account_fragment, container, false);
        }
        // Binding runs on every call, even for a reused view, so the fields are set again from
        // fragView's children.
        ButterKnife.bind(this, fragView);

        // The casts to Container_after_login_acivity below throw ClassCastException if this
        // context is any other type.
        mContext = fragView.getContext();

        // The balance is fetched here only if the token is still valid; otherwise
        // callbackInterfaceWallet is passed to the check instead.
        if (!Support_class.isTokenExpired(mContext, callbackInterfaceWallet)) {
            GetWallet();
        }

        imgMyAccount.setVisibility(View.GONE);

        imgLogo.setOnClickListener(view -> {
            ((Container_after_login_acivity) mContext).GoToStep3();
        });

        linWallet.setOnClickListener(view -> {
            Points_history_fragment points_history_fragment = new Points_history_fragment();
            ((Container_after_login_acivity) mContext).replaceFragment(points_history_fragment);
        });

        btnConfirmEmail.setOnClickListener(view -> {
            // Reads the email that SuccessLogin stored from the last balance response; before any
            // such response only the default given here is available.
            SharedPreferences sharedPreferences = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE);
            mail = sharedPreferences.getString("email", "");
            // Set before the token check so that callbackInterface knows to resend the email
            // request if the check does not allow it here.
            methodCallback = "verify_mail";
            if (!Support_class.isTokenExpired(mContext, callbackInterface)) {
                Verify_email(mail);
            }
        });

        btnConfirmPhone.setOnClickListener(view -> {
            Confirm_your_phone_fragment confirm_your_phone_fragment = new Confirm_your_phone_fragment();
            ((Container_after_login_acivity) mContext).replaceFragment(confirm_your_phone_fragment);
        });

        return fragView;
    }

    /**
     * Reads methodCallback and mail when it runs, not when it is created, so it always uses the
     * values from the latest click.
     */
    CallbackInterface callbackInterface = () -> {
        switch (methodCallback) {
            case "verify_mail":
                Verify_email(mail);
                break;
        }
    };

    /**
     * Repeats the balance fetch; handed to the token check in onCreateView.
     */
    CallbackInterface callbackInterfaceWallet = () -> {
        GetWallet();
    };

    /**
     * Sends an authorized GET to head_url plus get_balance. When details.status equals "ok" in any
     * letter case, it shows data.wallet.amount and passes the whole response to SuccessLogin.
     * Otherwise it shows details.message in a toast.
     */
    private void GetWallet() {
        try {
            // The key from Support_class.GetKey is sent as a Bearer credential in the
            // Authorization header.
            String key = "Bearer " + Support_class.GetKey(mContext);

            AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.get_balance))
                    .addHeaders("Authorization", key)
                    .addHeaders("appVersion", "11.1")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject object) {
                            try {
                                // A missing details or status key throws JSONException; the catch
                                // below only prints it, so the user sees nothing.
                                String status = object.getJSONObject("details").getString("status");

                                if (status.equalsIgnoreCase("ok")) {
                                    JSONObject jsonValue = object.getJSONObject("data");
                                    // getString returns numbers as text, so an amount of 120 is
                                    // shown as "120".
                                    String wallet = jsonValue.getJSONObject("wallet").getString("amount");
                                    tvWallet.setText(wallet);

                                    // Profile parsing runs after the balance text is set, so a
                                    // failure inside SuccessLogin leaves the amount visible.
                                    SuccessLogin(object);

                                } else {
                                    String message = object.getJSONObject("details").getString("message");
                                    Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError e) {
                            // Network and HTTP failures show a generic message; the error details
                            // are only logged.
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(e));
                        }
                    });
        } catch (Exception e) {
            // Catches only what is thrown while building and queuing the request; the listener
            // methods run later and handle their own failures.
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Posts the email and Support_class.DeviceId to head_url plus verification_email, authorized
     * with the same Bearer key. On status "ok" it toasts data.message, otherwise details.message.
     */
    private void Verify_email(String email) {
        String key = "Bearer " + Support_class.GetKey(mContext);
        String deviceId = Support_class.DeviceId(mContext);

        AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.verification_email))
                .addHeaders("Authorization", key)
                .addHeaders("appVersion", "11.1")
                .addBodyParameter("email", email)
                .addBodyParameter("device_id", deviceId)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject object) {
                        try {
                            String status = object.getJSONObject("details").getString("status");

                            if (status.equalsIgnoreCase("ok")) {

                                Toast.makeText(mContext, object.getJSONObject("data").getString("message"), Toast.LENGTH_LONG).show();

                            } else {
                                String message = object.getJSONObject("details").getString("message");
                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            // A malformed response is printed and logged without any message to
                            // the user.
                            e.printStackTrace();
                            Log.i("LOG", String.valueOf(e));
                        }
                    }

                    @Override
                    public void onError(ANError e) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        Log.i("LOG", String.valueOf(e));
                    }
                });
    }

    /**
     * Copies the user block of a balance response into the "loot_up" preferences, then restyles
     * the verification buttons. Every key is read before anything is written. So a missing key, or
     * a flag getBoolean cannot read, throws before apply: the catch logs it, and no preference is
     * saved and no button changes.
     */
    private void SuccessLogin(JSONObject object) {
        try {

            JSONObject JsonUser = object.getJSONObject("data").getJSONObject("user");

            String userName = JsonUser.getString("username");
            String profileImage = JsonUser.getString("profileImage");
            String email = JsonUser.getString("email");
            String createdAt = JsonUser.getString("createdAt");
            // These flags are stored as strings, while the three verification flags below are
            // stored as booleans; readers must use the matching getter.
            String isMarketingEmailEnabled = JsonUser.getString("isMarketingEmailEnabled");
            String isBanned = JsonUser.getString("isBanned");
            String isDeleted = JsonUser.getString("isDeleted");

            boolean isEmailVerified = JsonUser.getBoolean("isEmailVerified");
            boolean isPhoneVerified = JsonUser.getBoolean("isPhoneVerified");
            String isMRProfileCompleted = JsonUser.getString("isMRProfileCompleted");
            boolean isUserVerificationMayBeShown = JsonUser.getBoolean("isUserVerificationMayBeShown");

            SharedPreferences.Editor editor = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE).edit();
            editor.putString("email", email);
            editor.putString("profileImage", profileImage);
            editor.putString("createdAt", createdAt);
            editor.putString("isMarketingEmailEnabled", isMarketingEmailEnabled);
            editor.putString("isBanned", isBanned);
            editor.putString("isDeleted", isDeleted);
            editor.putString("userName", userName);
            editor.putString("isMRProfileCompleted", isMRProfileCompleted);

            editor.putBoolean("isEmailVerified", isEmailVerified);
            editor.putBoolean("isPhoneVerified", isPhoneVerified);
            // apply saves in the background; the email button's later read of "email" picks up the
            // value written here.
            editor.putBoolean("isUserVerificationMayBeShown", isUserVerificationMayBeShown).apply();

            // The phone row is only ever hidden here, never shown again, so on a reused view it
            // stays hidden once hidden.
            if (!isUserVerificationMayBeShown)
                btnConfPhone.setVisibility(View.GONE);

            // Buttons change only when verified; a false flag leaves them as the layout or an
            // earlier call left them.
            if (isEmailVerified) {
                btnConfirmEmail.setBackgroundResource(R.drawable.back_white_button_stroke_green);
                btnConfirmEmail.setText(mContext.getResources().getString(R.string.confirmed_string));
                btnConfirmEmail.setTextColor(Color.parseColor("#4BB227"));
            }

            if (isPhoneVerified) {
                btnConfirmPhone.setBackgroundResource(R.drawable.blue_stroke);
                btnConfirmPhone.setText(mContext.getResources().getString(R.string.confirmed_string));
                btnConfirmPhone.setTextColor(Color.parseColor("#2763E7"));
            }
        } catch (Exception e) {
            Log.i("Sing_in_activity", String.valueOf(e));
        }
    }

}
