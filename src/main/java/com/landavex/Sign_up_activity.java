/*
 * Runs the account sign-up screen: it checks the name, email, password and age checkbox, then
 * sends the form through one of two POST calls that share the same body fields. With no reCAPTCHA
 * token yet and the stored isMandatory flag set, the first submit goes to the signup-check
 * endpoint. A successful check saves the entered profile and opens phone verification, while any
 * rejection swaps the sign-up button for the captcha button. Once verifyGoogleReCAPTCHA stores a
 * token, the next submit goes to the registration endpoint. A successful registration stores the
 * returned tokens and user record in the "loot_up" preferences, logs a registration event and
 * moves on to Step2_head.
 */
package com.landavex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafetyNet;
import com.landavex.Privacy.Privacy_activity;
import com.landavex.Privacy.Terms;
import com.landavex.Step2.Step2_head;
import com.landavex.Verify_phone_number.Verify_your_number_activity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose fields carry form state between the listeners set up in onCreate and the request
 * callbacks that finish each submit.
 */
public class Sign_up_activity extends AppCompatActivity {
    /**
     * Mirrors ck13Years as 1 when checked and 0 otherwise. It starts at 0, changes only through
     * the checkbox listener, and is sent to the server as the string "0" or "1".
     */
    private int ckYearsValue=0;
    /**
     * Mirrors ckGetAds the same way. It is sent as "0" or "1", and SignUpCheck saves it to
     * preferences on success.
     */
    private int ckGetAdsValue=0;
    /**
     * Holds the reCAPTCHA token, which only a successful verifyGoogleReCAPTCHA sets. While it is
     * empty a submit cannot reach Registration. Once set, every later submit reuses it.
     */
    private String resultToken="";
    private Context mContext;
    /**
     * Read from preferences in onCreate, defaulting to true. When true, a submit without a token
     * goes to SignUpCheck. When false, the user must get a captcha token before any request is
     * sent.
     */
    private boolean isMandatory=true;
    /**
     * True while the password is shown as plain text. Each click on imgShowPass flips it, starting
     * from masked.
     */
    private boolean isPassHide=false;
    @BindView(R.id.btn_sign_in)
    Button btnSignIn;
    @BindView(R.id.btn_sign_up)
    Button btnSignUp;
    @BindView(R.id.btn_verify_Captcha)
    Button btnVerifyCaptcha;
    @BindView(R.id.checkBox_13_years)
    CheckBox ck13Years;
    @BindView(R.id.checkBox_get_ads)
    CheckBox ckGetAds;
    @BindView(R.id.edt_mail)
    EditText edtMail;
    @BindView(R.id.edt_pass)
    EditText edtPass;
    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.img_google_login)
    ImageView imgGoogleLogin;
    @BindView(R.id.img_login_fb)
    ImageView imgLoginFB;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tv_terms)
    TextView tvTerms;
    @BindView(R.id.img_show_pass)
    ImageView imgShowPass;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up_activity);
        ButterKnife.bind(this);
        mContext=this;

        // The same preferences file that SignUpCheck, Registration and SuccessLogin write into.
        SharedPreferences pref = getSharedPreferences("loot_up", Context.MODE_PRIVATE);
        isMandatory=pref.getBoolean("isMandatory",true);
        // Only the true case changes visibility here. When it is false, the two buttons keep the
        // visibility set in the layout.
        if(isMandatory){
            btnVerifyCaptcha.setVisibility(View.GONE);
            btnSignUp.setVisibility(View.VISIBLE);
        }


        imgShowPass.setOnClickListener(v -> {
            if (isPassHide) {
                isPassHide = false;
                // Hide the password
                edtPass.setTransformationMethod(new PasswordTransformationMethod());
                imgShowPass.setImageResource(R.drawable.hidden_eye);
            } else {
                isPassHide = true;
                // Show the password
                edtPass.setTransformationMethod(null);
                imgShowPass.setImageResource(R.drawable.show_eye);
            }
        });


        // The listener fires only when the box changes, so the field keeps its starting 0 until
        // the user toggles the box.
        ck13Years.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                ckYearsValue=1;
            }else {
                ckYearsValue=0;
            }
        });

        ckGetAds.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                ckGetAdsValue=1;
            }else {
                ckGetAdsValue=0;
            }
        });


        tvPrivacyPolicy.setOnClickListener(view -> startActivity(new Intent(mContext, Privacy_activity.class)));
        tvTerms.setOnClickListener(view -> startActivity(new Intent(mContext, Terms.class)));

        imgBack.setOnClickListener(view -> finish());

        btnSignUp.setOnClickListener(view -> {
            // Together the two length tests require at least 4 characters after trimming. For
            // example, "  abc " trims to "abc" (length 3) and falls to the please_enter_name toast
            // at the end.
            if(edtUserName.getText().toString().trim().length()!=0&&edtUserName.getText().toString().trim().length()>=4){
                // The checks run in order and stop at the first failure, so each click shows at
                // most one validation toast.
                if(edtMail.getText().toString().trim().length()==0){
                    Toast.makeText(Sign_up_activity.this,mContext.getResources().getString(R.string.please_enter_email),Toast.LENGTH_LONG).show();
                }else if(!Support_class.isValidEmail(edtMail.getText().toString().trim())){
                    Toast.makeText(Sign_up_activity.this,mContext.getResources().getString(R.string.please_enter_valid_email),Toast.LENGTH_LONG).show();
                }else if(edtPass.getText().toString().trim().length()==0){
                    Toast.makeText(Sign_up_activity.this,mContext.getResources().getString(R.string.please_enter_password),Toast.LENGTH_LONG).show();
                }else if(!edtPass.getText().toString().trim().matches("^.*(?=.*[a-zA-Z])(?=.*[0-9]).*$")){
                    Toast.makeText(Sign_up_activity.this,mContext.getResources().getString(R.string.pass_must_contains_specific),Toast.LENGTH_LONG).show();
                }else if(edtPass.getText().toString().trim().length()<6){
                    Toast.makeText(Sign_up_activity.this,mContext.getResources().getString(R.string.pass_must_be_more_six),Toast.LENGTH_LONG).show();
                }else if(ckYearsValue==0){
                    Toast.makeText(Sign_up_activity.this,mContext.getResources().getString(R.string.required_term),Toast.LENGTH_LONG).show();
                }else if(!resultToken.equalsIgnoreCase("")){
                    btnSignUp.setEnabled(false);
                    Registration(edtUserName.getText().toString().trim(),edtMail.getText().toString().trim(),edtPass.getText().toString().trim(),ckYearsValue,ckGetAdsValue,resultToken);
                }else if (isMandatory){
                    SignUpCheck(edtUserName.getText().toString().trim(),edtMail.getText().toString().trim(),edtPass.getText().toString().trim(),ckYearsValue,ckGetAdsValue,resultToken);
                }else {
                    btnVerifyCaptcha.setVisibility(View.VISIBLE);
                    btnSignUp.setVisibility(View.GONE);
                    Toast.makeText(Sign_up_activity.this, mContext.getResources().getString(R.string.verific_is_required),Toast.LENGTH_LONG).show();
                }

            }else {
                Toast.makeText(Sign_up_activity.this,mContext.getResources().getString(R.string.please_enter_name),Toast.LENGTH_LONG).show();
            }

        });

        btnVerifyCaptcha.setOnClickListener(v -> verifyGoogleReCAPTCHA());

        btnSignIn.setOnClickListener(view -> {
            // finish removes this screen, so pressing back from the sign-in screen does not return
            // to the sign-up form.
            startActivity(new Intent(Sign_up_activity.this,Sing_in_activity.class));
            finish();
        });

        // OR-ing the underline flag keeps whatever paint flags the text views already had.
        tvPrivacyPolicy.setPaintFlags(tvPrivacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvTerms.setPaintFlags(tvTerms.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Asks the SafetyNet reCAPTCHA client for a token using the site key. The listeners are
     * registered with this activity, so they are removed once it stops.
     */
    private void verifyGoogleReCAPTCHA() {
        SafetyNet.getClient(this).verifyWithRecaptcha(mContext.getString(R.string.site_key))
                .addOnSuccessListener(this, response -> {
                    // An empty token changes nothing, which leaves the captcha button visible for
                    // another try.
                    if (!response.getTokenResult().isEmpty()) {

                        btnVerifyCaptcha.setVisibility(View.GONE);
                               btnSignUp.setVisibility(View.VISIBLE);

                        // Stored for the next sign-up click, which then goes to Registration.
                        resultToken=response.getTokenResult();

                    }
                })
                .addOnFailureListener(this, e -> {
                    if (e instanceof ApiException) {
                        // An error occurred when communicating with the
                        // reCAPTCHA service. Refer to the status code to
                        // handle the error appropriately.
                        ApiException apiException = (ApiException) e;
                        // This path only logs the status code, so the user sees no message and can
                        // tap the captcha button again.
                        int statusCode = apiException.getStatusCode();
                        Log.d("TAG", "Error message: " + CommonStatusCodes
                                .getStatusCodeString(statusCode));
                    } else {
                        // A different, unknown type of error occurred.

                        Toast.makeText(Sign_up_activity.this,"Error found is : "+ e, Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Posts the form fields plus the device id to the check endpoint and acts on the
     * details.status field of the JSON reply. Any exception while building the request is only
     * logged, and the button state stays as it was.
     */
    private void SignUpCheck(String userName, String mail, String password, int ckYears, int ckGetAds, String token) {
        try {
            String device_id=Support_class. DeviceId(mContext);
            AndroidNetworking.post(mContext.getString(R.string.head_url)+ mContext.getString(R.string.signup_check))
                    .addBodyParameter("email",mail)
                    .addBodyParameter("userName",userName)
                    .addBodyParameter("password",password)
                    .addBodyParameter("confirm13Yeats",String.valueOf(ckYears))
                    .addBodyParameter("occasionalEmails",String.valueOf(ckGetAds))
                    .addBodyParameter("device_id",device_id)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject object=response.getJSONObject("details");
                                // The comparison ignores case, so "OK" also counts as success.
                                if(object.getString("status").equalsIgnoreCase("ok")){
                                    // Values are re-read from the fields when the reply arrives
                                    // rather than taken from the parameters, so edits made during
                                    // the request are what gets saved.
                                    String userName1=edtUserName.getText().toString().trim();
                                    String email1=edtMail.getText().toString().trim();
                                    String password1=edtPass.getText().toString().trim();

                                    SharedPreferences pref = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = pref.edit();
                                    editor.putString("userName", userName1);
                                    editor.putString("userMail", email1);
                                    editor.putInt("ckYearsValue", ckYearsValue);
                                    editor.putString("login_method", "sign_up");
                                    editor.putInt("ckGetAdsValue", ckGetAdsValue).apply();

                                    // The password travels as an intent extra rather than in
                                    // preferences. This activity is not finished, so back returns
                                    // to the filled form.
                                    startActivity(new Intent(mContext,Verify_your_number_activity.class).putExtra("userPass", password1));

                                    }else {
                                    // When both data and messageBag are empty, the server sent one
                                    // overall message in details.message. Otherwise messageBag is
                                    // read as keys that each map to an array of messages.
                                    // getJSONObject throws if either key is missing or is not an
                                    // object, which lands in the catch below.
                                    if(response.getJSONObject("data").length()==0&&response.getJSONObject("messageBag").length()==0){
                                        btnSignUp.setEnabled(true);
                                        String messageIs=response.getJSONObject("details").getString("message");
                                        Toast.makeText(mContext,messageIs, Toast.LENGTH_LONG).show();
                                        btnVerifyCaptcha.setVisibility(View.VISIBLE);
                                        btnSignUp.setVisibility(View.GONE);
                                    }else {
                                        btnSignUp.setEnabled(true);
                                        btnVerifyCaptcha.setVisibility(View.VISIBLE);
                                        btnSignUp.setVisibility(View.GONE);
                                        JSONObject jsonObject=response.getJSONObject("messageBag");
                                        Iterator iter = jsonObject.keys();
                                        // Shows one toast per message. For example, messageBag
                                        // {"email":["x"],"userName":["y","z"]} queues three
                                        // toasts.
                                        while(iter.hasNext()){
                                            String key = (String)iter.next();
                                            JSONArray value = jsonObject.getJSONArray(key);
                                            for (int a=0;a<value.length();a++){
                                                String messageIs=value.getString(a);
                                                Toast.makeText(mContext,messageIs, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                // A malformed reply re-enables the button but leaves the button
                                // visibility unchanged and shows no message.
                                btnSignUp.setEnabled(true);
                                e.printStackTrace();

                            }

                        }

                        @Override
                        public void onError(ANError anError) {
                            // A network or HTTP error forces the captcha path before the user can
                            // retry.
                            btnSignUp.setEnabled(true);
                            btnVerifyCaptcha.setVisibility(View.VISIBLE);
                            btnSignUp.setVisibility(View.GONE);
                            Toast.makeText(mContext,mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(anError));
                        }
                    });
        }catch (Exception e){
            Log.i("TAG", String.valueOf(e));
        }

    }

    /**
     * Posts the same fields as SignUpCheck plus the captcha token and the FCM token. Success ends
     * sign-up on this screen, and failures are handled the same way as in SignUpCheck.
     */
    private void Registration(String userName, String mail, String password, int ckYears, int ckGetAds,String token){
        try {
            String device_id=Support_class. DeviceId(mContext);
            String fcm_token=Support_class. getFcmToken(mContext);
            AndroidNetworking.post(mContext.getString(R.string.head_url)+ mContext.getString(R.string.sign_up_request))
                    .addBodyParameter("email",mail)
                    .addBodyParameter("userName",userName)
                    .addBodyParameter("password",password)
                    .addBodyParameter("confirm13Yeats",String.valueOf(ckYears))
                    .addBodyParameter("occasionalEmails",String.valueOf(ckGetAds))
                    .addBodyParameter("device_id",device_id)
                    .addBodyParameter("reToken",token)
                    .addBodyParameter("fcm_token",fcm_token)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject object=response.getJSONObject("details");
                                if(object.getString("status").equalsIgnoreCase("ok")){

                                    // If data lacks either token this throws into the catch below,
                                    // and nothing is stored.
                                    String accessToken=response.getJSONObject("data").getString("token");
                                    String refreshToken=response.getJSONObject("data").getString("refreshToken");

                                    SharedPreferences pref = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = pref.edit();
                                    // userName is first written as the email. SuccessLogin then
                                    // writes the server's username under the same key if it parses
                                    // the user record.
                                    editor.putString("userName", mail);
                                    editor.putString("token", accessToken);
                                    editor.putString("refreshToken", refreshToken).apply();

                                    Toast.makeText(mContext, "Please check your email to verify your account", Toast.LENGTH_LONG).show();

                                    // SuccessLogin catches its own exceptions, so the navigation
                                    // below happens even when the user record is incomplete.
                                    SuccessLogin(response);
                                    startActivity(new Intent(Sign_up_activity.this,Step2_head.class));
                                    // Finishing here means back from Step2_head does not return to
                                    // the sign-up form.
                                    finish();

                                }else {
                                    if(response.getJSONObject("data").length()==0&&response.getJSONObject("messageBag").length()==0){
                                        btnSignUp.setEnabled(true);
                                        String messageIs=response.getJSONObject("details").getString("message");
                                        Toast.makeText(mContext,messageIs, Toast.LENGTH_LONG).show();
                                        btnVerifyCaptcha.setVisibility(View.VISIBLE);
                                        btnSignUp.setVisibility(View.GONE);
                                    }else {
                                        // The buttons swap before the messages are shown, so after
                                        // field errors a new captcha token must be obtained
                                        // through the captcha button.
                                        btnVerifyCaptcha.setVisibility(View.VISIBLE);
                                        btnSignUp.setVisibility(View.GONE);
                                        btnSignUp.setEnabled(true);
                                        JSONObject jsonObject=response.getJSONObject("messageBag");
                                        Iterator iter = jsonObject.keys();
                                        while(iter.hasNext()){
                                            String key = (String)iter.next();
                                            JSONArray value = jsonObject.getJSONArray(key);
                                            for (int a=0;a<value.length();a++){
                                                String messageIs=value.getString(a);
                                                Toast.makeText(mContext,messageIs, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                btnSignUp.setEnabled(true);
                                e.printStackTrace();

                            }

                        }

                        @Override
                        public void onError(ANError anError) {
                            btnSignUp.setEnabled(true);
                            btnVerifyCaptcha.setVisibility(View.VISIBLE);
                            btnSignUp.setVisibility(View.GONE);
                            Toast.makeText(mContext,mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(anError));
                        }
                    });
        }catch (Exception e){
            Log.i("TAG", String.valueOf(e));
        }

    }

    /**
     * Copies the user record in data.user into preferences and reports the registration to
     * AppsFlyer. Every field is read before anything is sent or written, so one missing or
     * mistyped key skips the event and all of these writes. The tokens that Registration already
     * saved remain.
     */
    private void SuccessLogin(JSONObject response) {

        try {
            String token=response.getJSONObject("data").getString("token");
            String refreshToken=response.getJSONObject("data").getString("refreshToken");
            JSONObject jsonObject=response.getJSONObject("data").getJSONObject("user");
            String userName=jsonObject.getString("username");
            // id is read as an int and stored as its decimal string, so 42 becomes "42".
            String isUserId=String.valueOf(jsonObject.getInt("id"));
            String profileImage=jsonObject.getString("profileImage");
            String email=jsonObject.getString("email");
            String createdAt=jsonObject.getString("createdAt");
            // getString turns booleans and numbers into text, so these flags are stored as
            // strings. The three verification flags below are stored as booleans.
            String isMarketingEmailEnabled=jsonObject.getString("isMarketingEmailEnabled");
            String isBanned=jsonObject.getString("isBanned");
            String isDeleted=jsonObject.getString("isDeleted");
            boolean isEmailVerified=jsonObject.getBoolean("isEmailVerified");
            boolean isPhoneVerified=jsonObject.getBoolean("isPhoneVerified");
            String isMr_profileCompleted = jsonObject.getString("isMRProfileCompleted");
            boolean is_user_verification_may_be_shown = jsonObject.getBoolean("isUserVerificationMayBeShown");
            // Runs only after every field has parsed, and before the preferences are written.
            AppsFlayerEvent(isUserId);

            SharedPreferences pref = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = pref.edit();
            editor.putString("email", email);
            editor.putString("profileImage", profileImage);
            editor.putString("createdAt", createdAt);
            editor.putString("isMarketingEmailEnabled", isMarketingEmailEnabled);
            editor.putString("isBanned", isBanned);
            editor.putString("isDeleted", isDeleted);
            editor.putString("userName", userName);
            editor.putString("user_id", isUserId);
            editor.putString("isMRProfileCompleted",isMr_profileCompleted);
            editor.putString("token", token);
            editor.putBoolean("isEmailVerified", isEmailVerified);
            editor.putBoolean("isPhoneVerified", isPhoneVerified);
            editor.putBoolean("isUserVerificationMayBeShown", is_user_verification_may_be_shown);
            editor.putString("refreshToken", refreshToken).apply();
            // Sets the customer id a second time, this time with the activity instance, after the
            // write has been queued.
            AppsFlyerLib.getInstance().setCustomerIdAndLogSession(isUserId, Sign_up_activity.this);


        }catch (Exception e){
            Log.i("Sing_in_activity", String.valueOf(e));
        }

    }

    /**
     * Sets the customer id, then logs a "registration_success" event carrying the user id. The
     * outcome of sending the event is only written to the debug log.
     */
    private void AppsFlayerEvent(String isUserId) {
        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(isUserId, mContext);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("registration_event", "true");
        eventValue.put("user_id", isUserId);
        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "registration_success", eventValue,
                new AppsFlyerRequestListener() {
                    @Override
                    public void onSuccess() {
                        Log.d("logEvent_appsflayer", "Event sent successfully");
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.d("logEvent_appsflayer", "Event failed to be sent:\n" + "Error code: "
                                + i + "\n" + "Error description: " + s);
                    }
                });

    }
}
