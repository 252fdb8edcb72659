/*
 * Handles the screen where the user enters the SMS code for their phone number and finishes either
 * a sign-up or a Facebook/Google login. onCreate reads the login method, the user details and the
 * resend delay from the "loot_up" SharedPreferences, then starts a countdown that turns the time
 * label into a resend link when it runs out. Submit dispatches on the login method to
 * Registration, Facebook_Login or Google_Login; the sign-up path also sends the reCAPTCHA token
 * that verifyGoogleReCAPTCHA stores in resultToken. Every request posts form fields and reads a
 * reply holding details.status, data and messageBag. On "ok", SuccessLogin saves the session and
 * profile and logs an AppsFlyer event before the next screen opens; a resend restarts the
 * countdown with the server's delay.
 */
package com.landavex.Verify_phone_number;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafetyNet;
import com.landavex.R;
import com.landavex.Step2.Step2_head;
import com.landavex.Support_class;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound by ButterKnife in onCreate, so none of these fields may be touched before
 * ButterKnife.bind has run.
 */
public class Verification_code_activity extends AppCompatActivity {
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.btn_verify_Captcha)
    Button btnVerifyCaptcha;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_time_left)
    TextView tvTimeLeft;
    /**
     * Set to this activity in onCreate and used as the Context for toasts, resources, preferences
     * and network calls, including inside the asynchronous callbacks.
     */
    private Context mContext;
    /**
     * Holds the countdown most recently started by BackTimer. Each resend replaces it, and
     * onDestroy cancels whichever timer it holds at that moment.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Empty until a reCAPTCHA succeeds. It is sent as reToken only in the sign-up request, and
     * HideButtonCaptcha does not reset it.
     */
    private String resultToken = "";
    private boolean isMandatory = true;
    /**
     * One of "sign_up", "facebook" or "google", compared case-insensitively. Any other value,
     * including the empty default, leaves both submit and resend without an action.
     */
    private String login_method = "";
    private String name = "";
    private String userMail = "";
    private String userPass = "";
    /**
     * The two checkbox values are sent to the server as their decimal strings through
     * String.valueOf.
     */
    private int ckYearsValue = 0;
    private int ckGetAdsValue = 0;
    /**
     * Seconds before a new code may be requested. It defaults to 60 when the preference is absent.
     */
    private int resendAvailableIn = 0;
    /**
     * Social-login token read from preferences. Only the Facebook and Google requests send it.
     */
    private String token = "";

    /**
     * Cancelling stops the countdown from writing to tvTimeLeft after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * All state comes from preferences written before this screen opens, except the sign-up
     * password, which comes from the launching Intent. The sign-up path keeps the button layout as
     * inflated, so submitting depends on the reCAPTCHA step. The social paths skip reCAPTCHA
     * entirely.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verification_code_activity);
        ButterKnife.bind(this);
        mContext = this;
        // This preference file is shared with the request methods and SuccessLogin, which read the
        // phone number and country code from it and write the session back to it.
        SharedPreferences preferences = getSharedPreferences("loot_up", MODE_PRIVATE);
        login_method = preferences.getString("login_method", "");
        resendAvailableIn = preferences.getInt("resendAvailableIn", 60);
        if (login_method.equalsIgnoreCase("sign_up")) {
            name = preferences.getString("userName", "");
            userMail = preferences.getString("userMail", "");
            // The password is taken only from the Intent extra, never from preferences. If the
            // extra is missing, the field is null rather than the empty default.
            userPass = getIntent().getStringExtra("userPass");
            ckYearsValue = preferences.getInt("ckYearsValue", 0);
            ckGetAdsValue = preferences.getInt("ckGetAdsValue", 0);
        } else if (login_method.equalsIgnoreCase("facebook") || login_method.equalsIgnoreCase("google")) {
            name = preferences.getString("login_name", "");
            token = preferences.getString("token", "");
            btnVerifyCaptcha.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
        }
        // Starts the first countdown before any resend is possible. For example, the default of 60
        // keeps the label counting in seconds for about a minute before it switches to the resend
        // text.
        BackTimer(resendAvailableIn);
        btnBack.setOnClickListener(v -> finish());
        // The code is trimmed before the empty check and before sending, so input of only spaces
        // counts as empty and triggers the "Enter code" toast.
        btnSubmit.setOnClickListener(v -> {
            if (edtCode.getText().toString().trim().length() != 0) {
                String code = edtCode.getText().toString().trim();
                if (login_method.equalsIgnoreCase("sign_up")) {
                    Registration(name, userMail, userPass, ckYearsValue, ckGetAdsValue, resultToken, code);
                } else if (login_method.equalsIgnoreCase("facebook")) {
                    Facebook_Login(token, name, code);
                } else if (login_method.equalsIgnoreCase("google")) {
                    Google_Login(token, name, code);
                }
            } else {
                Toast.makeText(mContext, "Enter code", Toast.LENGTH_LONG).show();
            }
        });
        // A tap only acts when the label text equals "resend", ignoring case. During the countdown
        // the label reads like "42 sec", so taps are ignored until onFinish sets the resend string
        // resource.
        tvTimeLeft.setOnClickListener(v -> {
            if (tvTimeLeft.getText().toString().equalsIgnoreCase("resend")) {
                // Any old code is cleared before a new one is requested, so a stale code cannot be
                // submitted with the fresh request.
                if (edtCode.getText().toString().trim().length() != 0) {
                    edtCode.setText("");
                }
                // Each login method has its own resend endpoint, because the server needs sign-up
                // details in one case and the social token in the others.
                if (login_method.equalsIgnoreCase("sign_up")) {
                    SendNumberForVerifySignUp();
                } else if (login_method.equalsIgnoreCase("facebook")) {
                    SendNumberForVerifySignUpFacebook();
                } else if (login_method.equalsIgnoreCase("google")) {
                    SendNumberForVerifySignUpGoogle();
                }
            }
        });
        btnVerifyCaptcha.setOnClickListener(v -> verifyGoogleReCAPTCHA());
    }

    /**
     * Asks SafetyNet for a reCAPTCHA token bound to the site key resource. A non-empty token swaps
     * the captcha button for submit and is kept for Registration. An empty token, or any failure,
     * calls HideButtonCaptcha so the user has to verify again.
     */
    private void verifyGoogleReCAPTCHA() {
        SafetyNet.getClient(this).verifyWithRecaptcha(mContext.getString(R.string.site_key))
                .addOnSuccessListener(this, response -> {
                    // A success callback can still carry an empty token. That case is treated the
                    // same as a failure.
                    if (!response.getTokenResult().isEmpty()) {
                        btnVerifyCaptcha.setVisibility(View.GONE);
                        btnSubmit.setVisibility(View.VISIBLE);
                        resultToken = response.getTokenResult();
                    } else {
                        HideButtonCaptcha();
                    }
                })
                .addOnFailureListener(this, e -> {
                    HideButtonCaptcha();
                    // An ApiException is only logged with its readable status name, without
                    // telling the user. Any other exception is shown in a toast instead.
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        Log.d("TAG", "Error message: " +
                                CommonStatusCodes.getStatusCodeString(apiException.getStatusCode()));
                    } else {
                        Toast.makeText(mContext, "Error found is : " + e, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Posts the sign-up details together with the reCAPTCHA token and the SMS code, adding the
     * phone number and country code from preferences. On "ok" it stores the tokens, runs
     * SuccessLogin and opens the thank-you screen. Every failure path except the outer catch
     * returns the UI to the captcha button, because each reCAPTCHA token is sent with one
     * submission.
     */
    private void Registration(String name, String mail, String password, int ckYearsValue, int ckGetAdsValue, String reToken,
                              String code) {
        try {
            // The outer try only covers code that runs synchronously, such as getting the device
            // id and building the request. Errors inside the callbacks are handled there.
            String device_id = Support_class.DeviceId(mContext);
            SharedPreferences preferences = mContext.getSharedPreferences("loot_up", MODE_PRIVATE);
            String number = preferences.getString("phone_number", "");
            String country_code = preferences.getString("country_code", "");
            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.sign_up_request))
                    .addBodyParameter("email", mail)
                    .addBodyParameter("userName", name)
                    .addBodyParameter("password", password)
                    .addBodyParameter("confirm13Yeats", String.valueOf(ckYearsValue))
                    .addBodyParameter("occasionalEmails", String.valueOf(ckGetAdsValue))
                    .addBodyParameter("device_id", device_id)
                    .addBodyParameter("reToken", reToken)
                    .addBodyParameter("verificationCode", code)
                    .addBodyParameter("code", country_code)
                    .addBodyParameter("number", number)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // details.status decides the branch, compared case-insensitively
                                // with "ok". If "details", "data" or "messageBag" is missing,
                                // getJSONObject throws and the catch below runs.
                                JSONObject details = response.getJSONObject("details");
                                String status = details.getString("status");
                                if (status.equalsIgnoreCase("ok")) {
                                    String token = response.getJSONObject("data").getString("token");
                                    String refreshToken = response.getJSONObject("data").getString("refreshToken");
                                    // The "userName" key is first set to the email here.
                                    // SuccessLogin then writes the server's username over it
                                    // whenever its parsing gets that far.
                                    SharedPreferences.Editor preferences = mContext.getSharedPreferences("loot_up", MODE_PRIVATE).edit();
                                    preferences.putString("userName", mail);
                                    preferences.putString("token", token);
                                    preferences.putString("refreshToken", refreshToken).apply();
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.check_email), Toast.LENGTH_LONG).show();
                                    // SuccessLogin catches its own exceptions, so the thank-you
                                    // screen opens even when the user object in the reply is
                                    // incomplete.
                                    SuccessLogin(response);
                                    startActivity(new Intent(Verification_code_activity.this, Verify_phone_number_thank_you_activity.class));
                                    finish();
                                } else {
                                    // An empty data object and an empty messageBag mean the server
                                    // gave only a general error in details.message. Otherwise the
                                    // messages come from messageBag.
                                    if (response.getJSONObject("data").length() == 0 && response.getJSONObject("messageBag").length() == 0) {
                                        HideButtonCaptcha();
                                        String message = details.getString("message");
                                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                        btnVerifyCaptcha.setVisibility(View.VISIBLE);
                                        HideButtonCaptcha();
                                    } else {
                                        HideButtonCaptcha();
                                        // messageBag maps each field name to an array of messages,
                                        // and each message gets its own toast. For example,
                                        // {"number":["a","b"],"email":["c"]} gives three toasts.
                                        JSONObject messageBag = response.getJSONObject("messageBag");
                                        Iterator<String> keys = messageBag.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            JSONArray jsonArray = messageBag.getJSONArray(key);
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                String message = jsonArray.getString(i);
                                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // A reply that cannot be parsed also sends the user back to the
                                // captcha step, because the submit button is no longer shown.
                                HideButtonCaptcha();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            HideButtonCaptcha();
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(anError));
                        }
                    });
        } catch (Exception e) {
            // A failure before the request is sent is only logged. The user sees no message and
            // the buttons stay as they were.
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Posts the Facebook token, display name, device id, phone number, country code and SMS code.
     * It handles the reply like Registration, except that on "ok" it opens Step2_head, and it
     * never touches the captcha buttons.
     */
    private void Facebook_Login(String token, String userName, String code) {
        try {
            String device_id = Support_class.DeviceId(mContext);
            SharedPreferences preferences = mContext.getSharedPreferences("loot_up", MODE_PRIVATE);
            String number = preferences.getString("phone_number", "");
            String country_code = preferences.getString("country_code", "");
            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.facebook_login))
                    .addBodyParameter("token", token)
                    .addBodyParameter("userName", userName)
                    .addBodyParameter("device_id", device_id)
                    .addBodyParameter("code", country_code)
                    .addBodyParameter("number", number)
                    .addBodyParameter("verificationCode", code)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject details = response.getJSONObject("details");
                                String status = details.getString("status");
                                if (status.equalsIgnoreCase("ok")) {
                                    SuccessLogin(response);
                                    // finish() removes this screen from the back stack, so Back
                                    // from the next screen does not return to code entry.
                                    startActivity(new Intent(Verification_code_activity.this, Step2_head.class));
                                    finish();
                                } else {
                                    // The error reply is handled the same way as in Registration:
                                    // one toast from details.message when data and messageBag are
                                    // both empty, otherwise one toast for each messageBag entry.
                                    if (response.getJSONObject("data").length() == 0 && response.getJSONObject("messageBag").length() == 0) {
                                        String message = details.getString("message");
                                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                    } else {
                                        JSONObject messageBag = response.getJSONObject("messageBag");
                                        Iterator<String> keys = messageBag.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            JSONArray jsonArray = messageBag.getJSONArray(key);
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                String message = jsonArray.getString(i);
                                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // A reply that cannot be parsed is only printed to the log. The
                                // user gets no feedback and can press submit again.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(anError));
                        }
                    });
        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Google counterpart of Facebook_Login. It differs only in the endpoint resource and sends the
     * same fields from the same preferences.
     */
    private void Google_Login(String token, String userName, String code) {
        try {
            String device_id = Support_class.DeviceId(mContext);
            SharedPreferences preferences = mContext.getSharedPreferences("loot_up", MODE_PRIVATE);
            String number = preferences.getString("phone_number", "");
            String country_code = preferences.getString("country_code", "");
            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.google_login))
                    .addBodyParameter("token", token)
                    .addBodyParameter("userName", userName)
                    .addBodyParameter("device_id", device_id)
                    .addBodyParameter("code", country_code)
                    .addBodyParameter("number", number)
                    .addBodyParameter("verificationCode", code)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject details = response.getJSONObject("details");
                                String status = details.getString("status");
                                if (status.equalsIgnoreCase("ok")) {
                                    SuccessLogin(response);
                                    // A successful Google login continues to the same next screen
                                    // as Facebook, while sign-up goes to the thank-you screen.
                                    startActivity(new Intent(Verification_code_activity.this, Step2_head.class));
                                    finish();
                                } else {
                                    if (response.getJSONObject("data").length() == 0 && response.getJSONObject("messageBag").length() == 0) {
                                        String message = details.getString("message");
                                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                    } else {
                                        JSONObject messageBag = response.getJSONObject("messageBag");
                                        Iterator<String> keys = messageBag.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            JSONArray jsonArray = messageBag.getJSONArray(key);
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                String message = jsonArray.getString(i);
                                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(anError));
                        }
                    });
        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Shows the captcha button and hides submit. Callers use it so that a new reCAPTCHA must pass
     * before the next sign-up submission.
     */
    private void HideButtonCaptcha() {
        btnVerifyCaptcha.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.GONE);
    }

    /**
     * Asks the server to send a new SMS code for a sign-up, re-sending the full sign-up details
     * together with the phone number. On "ok" it shows the server message and restarts the
     * countdown with data.resendAvailableIn. Error replies show the same toasts as the submit
     * paths.
     */
    private void SendNumberForVerifySignUp() {
        try {
            SharedPreferences preferences = mContext.getSharedPreferences("loot_up", MODE_PRIVATE);
            String number = preferences.getString("phone_number", "");
            String country_code = preferences.getString("country_code", "");
            String device_id = Support_class.DeviceId(mContext);
            // The three resend requests send an appVersion header, unlike the submit requests.
            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.request_phone_confirmation_code))
                    .addHeaders("appVersion", "11.1")
                    .addBodyParameter("email", userMail)
                    .addBodyParameter("userName", name)
                    .addBodyParameter("password", userPass)
                    .addBodyParameter("confirm13Yeats", String.valueOf(ckYearsValue))
                    .addBodyParameter("occasionalEmails", String.valueOf(ckGetAdsValue))
                    .addBodyParameter("device_id", device_id)
                    .addBodyParameter("code", country_code)
                    .addBodyParameter("number", number)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject details = response.getJSONObject("details");
                                String status = details.getString("status");
                                if (status.equalsIgnoreCase("ok")) {
                                    String message = response.getJSONObject("data").getString("message");
                                    Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                    // The delay comes from the reply, not from the stored
                                    // preference, so the server controls how long the next wait
                                    // lasts.
                                    int resendAvailableIn = response.getJSONObject("data").getInt("resendAvailableIn");
                                    // The new timer replaces the field, and the label changes back
                                    // from the resend text to counting seconds.
                                    BackTimer(resendAvailableIn);
                                } else {
                                    if (response.getJSONObject("data").length() == 0 && response.getJSONObject("messageBag").length() == 0) {
                                        String message = details.getString("message");
                                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                    } else {
                                        JSONObject messageBag = response.getJSONObject("messageBag");
                                        Iterator<String> keys = messageBag.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            JSONArray jsonArray = messageBag.getJSONArray(key);
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                String message = jsonArray.getString(i);
                                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // A failure to parse leaves the label on the resend text, so the
                                // user can tap again.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(anError));
                        }
                    });
        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Google resend sends the device id, name, phone number, country code and the stored social
     * token, with no sign-up details. The reply is handled exactly like the sign-up resend.
     */
    private void SendNumberForVerifySignUpGoogle() {
        try {
            SharedPreferences preferences = mContext.getSharedPreferences("loot_up", MODE_PRIVATE);
            String number = preferences.getString("phone_number", "");
            String country_code = preferences.getString("country_code", "");
            String device_id = Support_class.DeviceId(mContext);
            // A separate endpoint resource is used for Google. The fields are the same ones the
            // Facebook resend sends.
            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.request_phone_confirmation_code_google))
                    .addHeaders("appVersion", "11.1")
                    .addBodyParameter("device_id", device_id)
                    .addBodyParameter("userName", name)
                    .addBodyParameter("code", country_code)
                    .addBodyParameter("number", number)
                    .addBodyParameter("token", token)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject details = response.getJSONObject("details");
                                String status = details.getString("status");
                                if (status.equalsIgnoreCase("ok")) {
                                    String message = response.getJSONObject("data").getString("message");
                                    Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                    int resendAvailableIn = response.getJSONObject("data").getInt("resendAvailableIn");
                                    BackTimer(resendAvailableIn);
                                } else {
                                    if (response.getJSONObject("data").length() == 0 && response.getJSONObject("messageBag").length() == 0) {
                                        String message = details.getString("message");
                                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                    } else {
                                        JSONObject messageBag = response.getJSONObject("messageBag");
                                        Iterator<String> keys = messageBag.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            JSONArray jsonArray = messageBag.getJSONArray(key);
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                String message = jsonArray.getString(i);
                                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(anError));
                        }
                    });
        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Facebook resend differs from the Google one only in its endpoint resource. Its reply
     * handling, including restarting the timer, is the same.
     */
    private void SendNumberForVerifySignUpFacebook() {
        try {
            SharedPreferences preferences = mContext.getSharedPreferences("loot_up", MODE_PRIVATE);
            String number = preferences.getString("phone_number", "");
            String country_code = preferences.getString("country_code", "");
            String device_id = Support_class.DeviceId(mContext);
            // Uses the Facebook endpoint resource, and the token sent is the one read from
            // preferences in onCreate.
            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.request_phone_confirmation_code_fb))
                    .addHeaders("appVersion", "11.1")
                    .addBodyParameter("device_id", device_id)
                    .addBodyParameter("userName", name)
                    .addBodyParameter("code", country_code)
                    .addBodyParameter("number", number)
                    .addBodyParameter("token", token)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject details = response.getJSONObject("details");
                                String status = details.getString("status");
                                if (status.equalsIgnoreCase("ok")) {
                                    String message = response.getJSONObject("data").getString("message");
                                    Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                    int resendAvailableIn = response.getJSONObject("data").getInt("resendAvailableIn");
                                    BackTimer(resendAvailableIn);
                                } else {
                                    if (response.getJSONObject("data").length() == 0 && response.getJSONObject("messageBag").length() == 0) {
                                        String message = details.getString("message");
                                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                    } else {
                                        JSONObject messageBag = response.getJSONObject("messageBag");
                                        Iterator<String> keys = messageBag.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            JSONArray jsonArray = messageBag.getJSONArray(key);
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                String message = jsonArray.getString(i);
                                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(anError));
                        }
                    });
        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Counts down timeze seconds in one-second ticks, writing "N sec" to the label, then sets the
     * resend text. timeze is multiplied as an int, so values above about 2,147,483 seconds
     * overflow before they are passed to the timer.
     */
    private void BackTimer(int timeze) {
        // The object is assigned to mCountDownTimer only when the constructor chain returns. The
        // callbacks read the field later, when it already points to this timer.
        mCountDownTimer = new CountDownTimer(timeze * 1000, 1000) {
            /**
             * Callback fired on regular interval.
             *
             * @param millisUntilFinished The amount of time until finished.
             */
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder. For example, 59,400 ms left shows "59
                // sec", and anything below 1,000 ms shows "0 sec".
                long remainedSecs = millisUntilFinished / 1000;
                String timer = remainedSecs + " sec";
                tvTimeLeft.setText(timer);
                Log.i("tick_timer", String.valueOf(timer));
                // When a tick reports 0 seconds, onFinish is called at once, so the label shows
                // the resend text without waiting for the timer's own finish.
                if (remainedSecs == 0) {
                    mCountDownTimer.onFinish();
                }
            }

            /**
             * Callback fired when the time is up.
             */
            @Override
            public void onFinish() {
                // The label text set here is what the tvTimeLeft click handler compares with
                // "resend".
                tvTimeLeft.setText(mContext.getResources().getString(R.string.resend));
                // Cancelling is needed when onFinish was called directly from onTick, because the
                // timer is still running then. After a normal finish, cancelling has no effect.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
            }
        }.start();
    }


    /**
     * Reads data.token, data.refreshToken and data.user from a successful reply and saves them to
     * the "loot_up" preferences. It logs the AppsFlyer registration event with the user id before
     * saving. Any missing or mistyped field throws into the catch, which only logs, so nothing is
     * saved and the caller still moves on.
     */
    private void SuccessLogin(JSONObject response) {
        try {
            String token, refreshToken, userName, userID, profileImage, email, createdAt, isMedEnabled, isBanned, isDeleted,
                    isMRProCom;
            boolean isEmVe, isPhVe, isUVMShown;
            // Every field is read before the editor opens, so a parsing error leaves the
            // preferences as they were.
            token = response.getJSONObject("data").getString("token");
            refreshToken = response.getJSONObject("data").getString("refreshToken");
            JSONObject user = response.getJSONObject("data").getJSONObject("user");
            userName = user.getString("username");
            // The id is read as a JSON int and stored as its decimal string, for example 1234
            // becomes "1234".
            userID = String.valueOf(user.getInt("id"));
            profileImage = user.getString("profileImage");
            email = user.getString("email");
            createdAt = user.getString("createdAt");
            // These flags are read with getString, so they are stored as text. The three
            // verification flags below use getBoolean and are stored as booleans.
            isMedEnabled = user.getString("isMarketingEmailEnabled");
            isBanned = user.getString("isBanned");
            isDeleted = user.getString("isDeleted");
            isEmVe = user.getBoolean("isEmailVerified");
            isPhVe = user.getBoolean("isPhoneVerified");
            isMRProCom = user.getString("isMRProfileCompleted");
            isUVMShown = user.getBoolean("isUserVerificationMayBeShown");
            // This runs before the preferences are written, so the event is logged even if saving
            // does not happen afterwards. It runs for social logins too, not only for sign-up.
            AppsFlayerEvent(userID);
            SharedPreferences.Editor preferences = mContext.getSharedPreferences("loot_up", MODE_PRIVATE).edit();
            preferences.putString("email", email);
            preferences.putString("profileImage", profileImage);
            preferences.putString("createdAt", createdAt);
            preferences.putString("isMarketingEmailEnabled", isMedEnabled);
            preferences.putString("isBanned", isBanned);
            preferences.putString("isDeleted", isDeleted);
            preferences.putString("userName", userName);
            preferences.putString("user_id", userID);
            preferences.putString("isMRProfileCompleted", isMRProCom);
            preferences.putString("token", token);
            preferences.putBoolean("isEmailVerified", isEmVe);
            preferences.putBoolean("isPhoneVerified", isPhVe);
            preferences.putBoolean("isUserVerificationMayBeShown", isUVMShown);
            // apply() writes to disk asynchronously, but the values are already in memory when the
            // next activity starts and reads the same preferences.
            preferences.putString("refreshToken", refreshToken).apply();
            // The customer id is set again with the activity as context, after AppsFlayerEvent has
            // already set it with mContext.
            AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
            appsFlyerLib.setCustomerIdAndLogSession(userID, this);
        } catch (Exception e) {
            Log.i("Sing_in_activity", String.valueOf(e));
        }
    }

    /**
     * Sets the AppsFlyer customer id to the user id, then logs a "registration_success" event
     * carrying that id. The result callback only writes to the log, so a failed send has no effect
     * on the UI or the login flow.
     */
    private void AppsFlayerEvent(String userID) {
        AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
        appsFlyerLib.setCustomerIdAndLogSession(userID, mContext);
        // The registration flag is stored as the string "true", not as a boolean.
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("registration_event", "true");
        eventValue.put("user_id", userID);
        // getApplicationContext() is used for the event, so the send does not depend on this
        // activity, which finishes right after SuccessLogin.
        appsFlyerLib.logEvent(getApplicationContext(), "registration_success", eventValue, new AppsFlyerRequestListener() {
            @Override
            public void onSuccess() {
                Log.d("logEvent_appsflayer", "Event sent successfully");
            }

            @Override
            public void onError(int i, String s) {
                Log.d("logEvent_appsflayer", "Event failed to be sent:\n" +
                        "Error code: " + i + "\n"
                        + "Error description: " + s);
            }
        });

    }
}
