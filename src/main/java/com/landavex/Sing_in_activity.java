/*
 * Signs a user in with an email or username and a password. The login and captcha buttons check
 * the fields and a throttle of ten attempts per 30 minutes, which is kept as a JSON list of
 * timestamps in the "Landavex" preferences. They then run a SafetyNet reCAPTCHA check, and its
 * token is posted with the credentials, device id and FCM token to the login endpoint. When the
 * reply's status is ok, the returned tokens and user flags go to the "loot_up" preferences, an
 * AppsFlyer event is logged and Container_after_login_acivity opens. Any other reply is shown as
 * toasts.
 */
package com.landavex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landavex.Privacy.Privacy_activity;
import com.landavex.Privacy.Terms;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Sing_in_activity extends AppCompatActivity {
    /**
     * Within this class, only SuccessLogin's catch block logs with this tag.
     */
    public static final String CLASS_TAG = "Sing_in_activity";

    @BindView(R.id.tv_forgot_pass)
    TextView tvForgotPass;

    @BindView(R.id.tv_terms)
    TextView tvTerms;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_sign_up)
    Button btnSignUp;

    @BindView(R.id.edt_mail)
    EditText edtMail;
    @BindView(R.id.edt_pass)
    EditText edtPass;

    @BindView(R.id.img_google_login)
    ImageView imgGoogleLogin;
    @BindView(R.id.img_login_fb)
    ImageView imgLoginFB;

    @BindView(R.id.btn_verify_Captcha)
    Button btnVerifyCaptcha;
    @BindView(R.id.img_show_pass)
    ImageView imgShowPass;

    /**
     * Holds the latest reCAPTCHA token; each successful verification overwrites it and passes it
     * straight to Login.
     */
    private String resultToken = "";

    /**
     * True after the toggle has removed the password mask; each tap on imgShowPass flips it.
     */
    private boolean isPassHide = false;
    private CallbackManager mCallbackManager;
    private LoginButton loginButton;
    private GoogleSignInClient mGoogleSignInClient;

    /**
     * Assigned in onCreate. The click lambdas and network callbacks read it for resources and
     * toasts, so it must be set before any listener can fire.
     */
    private Context mContext;

    private Bundle googleBundle;
    private Bundle fbBundle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_in_activity);
        // Must run before the listeners below, because every @BindView field stays null until
        // binding.
        ButterKnife.bind(this);
        mContext = this;

        tvPrivacyPolicy.setOnClickListener(view -> {
            logAndStartActivity(this, new Intent(mContext, Privacy_activity.class));
        });

        tvTerms.setOnClickListener(view -> {
            logAndStartActivity(this, new Intent(mContext, Terms.class));
        });


        // Switches between a masked and a plain password and swaps the eye icon so it matches the
        // new state.
        imgShowPass.setOnClickListener(view -> {
            if (isPassHide) {
                isPassHide = false;
                // A fresh PasswordTransformationMethod masks the text again.
                edtPass.setTransformationMethod(new PasswordTransformationMethod());
                imgShowPass.setImageResource(R.drawable.hidden_eye);

            } else {
                isPassHide = true;
                // A null transformation method shows the characters as typed.
                edtPass.setTransformationMethod(null);
                imgShowPass.setImageResource(R.drawable.show_eye);
            }
        });

        // Uses the same checks and the same path as the login button, so the reCAPTCHA step always
        // comes before any network login from either button.
        btnVerifyCaptcha.setOnClickListener(view -> {

            // Both fields are trimmed before they are checked. A password of six spaces trims to
            // length 0, so it gets the "please enter password" message rather than the length
            // message.
            if (edtMail.getText().toString().trim().length() == 0) {
                Toast.makeText(this, mContext.getResources().getString(R.string.please_enter_email), Toast.LENGTH_LONG).show();
            } else if (edtPass.getText().toString().trim().length() == 0) {
                Toast.makeText(this, mContext.getResources().getString(R.string.please_enter_password), Toast.LENGTH_LONG).show();
            } else if (edtPass.getText().toString().trim().length() < 6) {
                Toast.makeText(this, mContext.getResources().getString(R.string.pass_must_be_more_six), Toast.LENGTH_LONG).show();
            } else if (IsLoginAttempted()) {
                // Reached only while fewer than ten attempts fall in the last 30 minutes. The
                // attempt is recorded later, in Login, so an empty token from the challenge does
                // not count toward the limit.
                verifyGoogleReCAPTCHA();
            } else {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.many_attempts), Toast.LENGTH_LONG).show();
            }
        });

        imgBack.setOnClickListener(view -> {
            finish();
        });

        // The else-if chain shows only the first failing message, checked in order: email, then
        // empty password, then a password shorter than six characters.
        btnLogin.setOnClickListener(view -> {
            if (edtMail.getText().toString().trim().length() == 0) {
                Toast.makeText(this, mContext.getResources().getString(R.string.please_enter_email), Toast.LENGTH_LONG).show();
            } else if (edtPass.getText().toString().trim().length() == 0) {
                Toast.makeText(this, mContext.getResources().getString(R.string.please_enter_password), Toast.LENGTH_LONG).show();
            } else if (edtPass.getText().toString().trim().length() < 6) {
                Toast.makeText(this, mContext.getResources().getString(R.string.pass_must_be_more_six), Toast.LENGTH_LONG).show();
            } else if (IsLoginAttempted()) {
                verifyGoogleReCAPTCHA();
            } else {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.many_attempts), Toast.LENGTH_LONG).show();
            }
        });

        btnSignUp.setOnClickListener(view -> {
            logAndStartActivity(this, new Intent(this, Sign_up_activity.class));
            // The sign-up screen replaces this one instead of stacking on top of it.
            finish();
        });

        tvForgotPass.setOnClickListener(view -> {
            logAndStartActivity(this, new Intent(this, Reset_password_activity.class));
        });
        // OR-ing UNDERLINE_TEXT_FLAG adds the underline and keeps the view's existing paint flags.
        tvForgotPass.setPaintFlags(tvForgotPass.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvPrivacyPolicy.setPaintFlags(tvPrivacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvTerms.setPaintFlags(tvTerms.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    }

    private void verifyGoogleReCAPTCHA() {
        // Requests a token for the site_key resource. The listeners are registered with this
        // activity, so they are removed if it stops before the result arrives.
        SafetyNet.getClient(this).verifyWithRecaptcha(mContext.getString(R.string.site_key))
                .addOnSuccessListener(this, response -> {
                    // An empty token counts as a failed check: nothing is sent and no attempt is
                    // recorded.
                    if (!response.getTokenResult().isEmpty()) {
                        resultToken = response.getTokenResult();
                        // The fields are read again here, so any edits made while the challenge
                        // was open are what gets sent.
                        Login(edtMail.getText().toString().trim(), edtPass.getText().toString().trim(), resultToken);
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.verific_is_required), Toast.LENGTH_LONG).show();
                    }
                })
                .addOnFailureListener(this, e -> {
                    // Service errors are only logged by their status name, and the user sees no
                    // message for them.
                    if (e instanceof ApiException) {
                        // An error occurred when communicating with the
                        // reCAPTCHA service. Refer to the status code to
                        // handle the error appropriately.
                        ApiException apiException = (ApiException) e;
                        int statusCode = apiException.getStatusCode();
                        Log.d("TAG", "Error message: " +
                                CommonStatusCodes.getStatusCodeString(statusCode));
                    } else {
                        // A different, unknown type of error occurred.
                        Toast.makeText(this, "Error found is : " + e, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Sends the credentials, device id, reCAPTCHA token and FCM token as form fields to head_url
     * plus login_request. The JSON reply is handled in the listener below.
     */
    private void Login(String email, String password, String reToken) {

        try {
            String DeviceId = Support_class.DeviceId(mContext);
            String FcmToken = Support_class.getFcmToken(mContext);
            // Recorded before the request is built, so every request sent counts toward the
            // ten-per-30-minutes limit, whatever the server replies.
            AttemptLogin();

            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.login_request))
                    .addBodyParameter("emailOrUserName", email)
                    .addBodyParameter("password", password)
                    .addBodyParameter("device_id", DeviceId)
                    .addBodyParameter("reToken", reToken)
                    .addBodyParameter("fcm_token", FcmToken)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject object) {

                            try {

                                // details.status decides success, compared without regard to case.
                                // If a details, data or messageBag object is missing,
                                // JSONException is thrown and the catch below shows the generic
                                // error toast.
                                if (object.getJSONObject("details").getString("status").equalsIgnoreCase("ok")) {
                                    SuccessLogin(object);
                                } else if (object.getJSONObject("data").length() == 0 && object.getJSONObject("messageBag").length() == 0) {
                                    // When data and messageBag are both empty objects,
                                    // details.message is the only error text to show.
                                    btnLogin.setEnabled(true);
                                    String msg = object.getJSONObject("details").getString("message");
                                    Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                                } else {
                                    btnLogin.setEnabled(true);

                                    // Each messageBag key maps to an array of strings, and each
                                    // string gets its own toast. For
                                    // {"email":["a","b"],"password":["c"]}, three toasts are
                                    // queued.
                                    JSONObject object1 = object.getJSONObject("messageBag");
                                    Iterator<String> itr = object1.keys();
                                    while (itr.hasNext()) {
                                        JSONArray jsonArray = object1.getJSONArray(itr.next());

                                        for (int i = 0; i < jsonArray.length(); i++) {

                                            String message = jsonArray.getString(i);
                                            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // The failure branches all re-enable the login button, so the user
                                // can submit again.
                                btnLogin.setEnabled(true);
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Network and HTTP errors reported by the networking library arrive
                            // here and show the same generic message.
                            btnLogin.setEnabled(true);
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(anError));
                        }
                    });
        } catch (Exception e) {
            // Catches failures in reading the device id or FCM token or in building the request.
            // These are only logged, and the user gets no message.
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Reads token, refreshToken and the user object from data. Any missing key or wrong type
     * throws, the catch only logs it, and the user stays on this screen with nothing saved.
     */
    private void SuccessLogin(JSONObject object) {
        try {
            String token = object.getJSONObject("data").getString("token");
            String refreshToken = object.getJSONObject("data").getString("refreshToken");

            JSONObject jsonObject = object.getJSONObject("data").getJSONObject("user");
            String username = jsonObject.getString("username");
            // id is read as an int and stored as its decimal string, so 42 becomes "42".
            String id = String.valueOf(jsonObject.getInt("id"));
            String profileImage = jsonObject.getString("profileImage");
            String email = jsonObject.getString("email");
            boolean isNeedToForceVerification = jsonObject.getBoolean("isNeedToForceVerification");
            String createdAt = jsonObject.getString("createdAt");
            // These values are read with getString, so whatever the JSON holds is stored as text,
            // unlike the fields read with getBoolean.
            String isMarketingEmailEnabled = jsonObject.getString("isMarketingEmailEnabled");
            String isBanned = jsonObject.getString("isBanned");
            String isDeleted = jsonObject.getString("isDeleted");
            boolean isEmailVerified = jsonObject.getBoolean("isEmailVerified");
            boolean isPhoneVerified = jsonObject.getBoolean("isPhoneVerified");
            String isMRProfileCompleted = jsonObject.getString("isMRProfileCompleted");
            boolean isUserVerificationMayBeShown = jsonObject.getBoolean("isUserVerificationMayBeShown");
            // The analytics event is sent before the session is saved, and its outcome only
            // reaches the log.
            AppsFlayerEvent(id);


            // Session data goes to the "loot_up" file, which is separate from the "Landavex" file
            // holding login attempts.
            SharedPreferences sf = mContext.getSharedPreferences("loot_up", MODE_PRIVATE);
            SharedPreferences.Editor editor = sf.edit();

            editor.putString("email", email);
            editor.putBoolean("isNeedToForceVerification", isNeedToForceVerification);
            editor.putString("profileImage", profileImage);
            editor.putString("createdAt", createdAt);
            editor.putString("isMarketingEmailEnabled", isMarketingEmailEnabled);
            editor.putString("isBanned", isBanned);
            editor.putString("isDeleted", isDeleted);

            editor.putString("userName", username);
            editor.putString("user_id", String.valueOf(id));
            editor.putString("isMRProfileCompleted", isMRProfileCompleted);
            editor.putString("token", token);
            editor.putBoolean("isEmailVerified", isEmailVerified);
            editor.putBoolean("isPhoneVerified", isPhoneVerified);
            editor.putBoolean("isUserVerificationMayBeShown", isUserVerificationMayBeShown);
            // apply() commits every put above as one asynchronous write, so each value must be set
            // before this call.
            editor.putString("refreshToken", refreshToken).apply();

            // Links the AppsFlyer session to the same user id, this time with the activity as the
            // context.
            AppsFlyerLib.getInstance().setCustomerIdAndLogSession(id, this);

            logAndStartActivity(this, new Intent(this, Container_after_login_acivity.class));
            // Finishing this activity keeps Back from returning to the sign-in form after a
            // successful login.
            finish();
        } catch (Exception e) {
            Log.i(CLASS_TAG, String.valueOf(e));
        }
    }

    private void AppsFlayerEvent(String user_id) {


        // Tags the AppsFlyer session with the user id, then logs a login_success event that
        // carries login=true and the same id.
        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(user_id, mContext);

        String eventName = "login_success";
        Map<String, Object> eventValues = new HashMap<String, Object>();
        eventValues.put("login", "true");
        eventValues.put("user_id", user_id);


        // The event is logged with the application context, and its success or failure callback
        // only writes to the log.
        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), eventName, eventValues, new AppsFlyerRequestListener() {
            @Override
            public void onSuccess() {
                Log.d("logEvent_appsflayer", "Event sent successfully");
            }

            @Override
            public void onError(int i, String s) {
                Log.d("logEvent_appsflayer", "Event failed to be sent:\n" +
                        "Error code: " + i + "\n"
                        + "Error description: " +
                        s);
            }
        });

    }


    // Allows a login while fewer than 10 attempts were made in the last 30 minutes.
    private boolean IsLoginAttempted() {
        boolean isVarified;
        int LoginCount = 0;
        List<String> timeList = new ArrayList<>();
        // Reads the JSON list of millisecond timestamps that AttemptLogin writes, for example
        // ["6000000","7800000"].
        SharedPreferences share = getSharedPreferences("Landavex", MODE_PRIVATE);

        String get_attempt_login_ctn = share.getString("attempt_login_ctn", "");
        // With no stored list, the count stays 0 and the login is allowed.
        if (!get_attempt_login_ctn.isEmpty() && get_attempt_login_ctn.length() != 0) {

            timeList = new Gson().fromJson(get_attempt_login_ctn, new TypeToken<List<String>>() {
            }.getType());


            String currentTime = String.valueOf(System.currentTimeMillis());
            // Times are compared in whole minutes after truncation. At 7,860,000 ms (minute 131),
            // a saved 6,000,000 (minute 100) differs by 31 and is not counted, while a saved
            // 7,800,000 (minute 130) differs by 1 and is.
            long Current = TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(currentTime));

            // Old entries stay in the list and stop counting once they are 30 or more minutes
            // older than now.
            for (String t : timeList) {
                long savedTime = TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(t));
                long diffTime = Current - savedTime;
                if (diffTime < 30) {
                    LoginCount++;
                }
            }
        }

        // The count excludes the attempt being checked: nine recent entries return true, and once
        // Login records the tenth, the next check returns false.
        if (LoginCount < 10) {
            isVarified = true;
        } else {
            isVarified = false;
        }
        return isVarified;
    }

    // Records the current time as a login attempt.
    private void AttemptLogin() {
        String get_attempt_login_ctn;
        // Each call appends the current epoch milliseconds, as a string, to the stored list, so
        // the list grows by one per request.
        List<String> timeList = new ArrayList<>();
        String currentTime = String.valueOf(System.currentTimeMillis());

        SharedPreferences share = getSharedPreferences("Landavex", MODE_PRIVATE);

        get_attempt_login_ctn = share.getString("attempt_login_ctn", "");
        // An empty string means no list exists yet, so a one-element list is started instead of
        // parsing.
        if (get_attempt_login_ctn.equalsIgnoreCase("")) {
            timeList.add(currentTime);
        } else {
            timeList = new Gson().fromJson(get_attempt_login_ctn, new TypeToken<List<String>>() {
            }.getType());
            timeList.add(currentTime);
        }
        // The whole list is serialized again and replaces the old value on every call.
        String json = new Gson().toJson(timeList);

        SharedPreferences.Editor editor = share.edit();
        editor.putString("attempt_login_ctn", json);
        editor.apply();
    }

    // Logs the call through SafeDK, then starts the activity unless the intent is null.
    public static void logAndStartActivity(Sing_in_activity activity, Intent intent) {
        // Writes a fixed SafeDK debug message before each launch made through this helper.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/landavex/Sing_in_activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent only skips the launch; the log line above has already been written.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
