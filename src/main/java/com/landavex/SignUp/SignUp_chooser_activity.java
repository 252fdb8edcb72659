/*
 * Lets a user create an account through Facebook, Google or email, and sends social sign-ins to a
 * server. Either social flow stores a provider token in shared fields and opens a dialog that asks
 * for a user name. The dialog's submit button posts the token, name, device id and FCM token to
 * one of four endpoints. Which endpoint is chosen depends on isMandatory, which is fetched in the
 * background at startup. When it is true, a "check" request leads to phone verification; otherwise
 * a "login" request saves the returned session through SuccessLogin and moves on to the next step.
 */
package com.landavex.SignUp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.landavex.Privacy.Privacy_activity;
import com.landavex.Privacy.Terms;
import com.landavex.R;
import com.landavex.Sign_up_activity;
import com.landavex.Sing_in_activity;
import com.landavex.Step2.Step2_head;
import com.landavex.Support.CustomTypefaceSpan;
import com.landavex.Support_class;
import com.landavex.Verify_phone_number.Verify_your_number_activity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in instance fields shared by the social callbacks and the dialog, so
 * whichever provider succeeded last decides the token and endpoint that the dialog submits to.
 */
public class SignUp_chooser_activity extends AppCompatActivity {

    /**
     * Set in onCreate before any network call, because every request URL and toast in this class
     * reads it.
     */
    private Context mContext;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_describe)
    TextView tvDescription;
    @BindView(R.id.tv_start_earn_text)
    TextView tvStartEarnText;
    @BindView(R.id.lin_facebook)
    LinearLayout linFacebook;
    @BindView(R.id.lin_google)
    LinearLayout linGoogle;
    @BindView(R.id.lin_sign_up_email)
    LinearLayout linSignUpEmail;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tv_terms)
    TextView tvTerms;
    @BindView(R.id.tv_go_to_login)
    TextView tvGoToSignUp;


    /**
     * Tag for the log calls in the Facebook, Google and SuccessLogin handlers.
     */
    public static final String CLASS_TAG = "Sing_in_activity";

    /**
     * Receives the Facebook login result; the LoginButton callback fires only because
     * onActivityResult forwards results to it.
     */
    private CallbackManager mCallbackManager;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Bound with findViewById rather than ButterKnife. The Facebook row triggers it through
     * performClick, so facebookLoginInit must set it before any tap.
     */
    private LoginButton loginButton;
    /**
     * socialLogin starts as "google", so the dialog sends anything not equal to "facebook"
     * (ignoring case) down the Google path. token holds the provider token from the last
     * successful sign-in, either a Facebook access token or a Google ID token, and every request
     * sends it. userName is filled only on the mandatory path.
     */
    private String userName = "", socialLogin = "google", token = "";
    /**
     * Recreated on every SetupBottomDialog call; the server callbacks dismiss or cancel whichever
     * instance is current.
     */
    private Dialog bottomSheetDialog;
    /**
     * Rebuilt on each successful sign-in with the token and a type label.
     */
    private Bundle googleBundle, fbBundle;
    /**
     * Stays false until the IsMandatory request returns ok, so a submit before that, or after a
     * failed request, takes the direct login path.
     */
    private boolean isMandatory = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup_activity);
        // ButterKnife must bind before any annotated view field below is touched.
        ButterKnife.bind(this);
        // mContext must be assigned before IsMandatory runs, because that method reads it to build
        // the URL. The request then runs in the background while the rest of the screen is set up.
        mContext = SignUp_chooser_activity.this;
        IsMandatory();
        facebookLoginInit();

        // The headline is recoloured only when getCurrentLocale returns true. The span covers
        // characters 25, 26 and 27 because the end index 28 is exclusive, so the text must be at
        // least 28 characters long.
        if (Support_class.getCurrentLocale(mContext)) {
            Spannable wordtoSpan = new SpannableString(tvStartEarnText.getText().toString());
            wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FB1010")), 25, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvStartEarnText.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
        }

        SetHeadText();

        tvPrivacyPolicy.setOnClickListener(v -> startActivity(new Intent(mContext, Privacy_activity.class)));
        tvTerms.setOnClickListener(v -> startActivity(new Intent(mContext, Terms.class)));
        imgBack.setOnClickListener(v -> finish());

        // Opens email sign-up without finishing this screen, so pressing back returns here.
        linSignUpEmail.setOnClickListener(v -> {
            Intent signUpIntent = new Intent(SignUp_chooser_activity.this, Sign_up_activity.class);
            startActivity(signUpIntent);
        });

        // Finishes after opening sign-in, so pressing back from sign-in does not come back to this
        // chooser.
        tvGoToSignUp.setOnClickListener(view -> {
            Intent signInIntent = new Intent(SignUp_chooser_activity.this, Sing_in_activity.class);
            startActivity(signInIntent);
            finish();
        });
        // Requesting the ID token with the web client id is what lets account.getIdToken() return
        // a token in onActivityResult; requestEmail adds the email scope.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        // The social rows only launch the provider; the name dialog opens later from the success
        // callbacks.
        linGoogle.setOnClickListener(view -> {
            signInGoogle();
        });

        linFacebook.setOnClickListener(view -> {
            // Passes the tap on to the LoginButton, so its registered callback handles the
            // outcome.
            loginButton.performClick();
        });

    }

    /**
     * Makes three fixed ranges of the description bold when getCurrentLocale returns true:
     * characters 7 to 19, 112 to 123 and 140 to 144. If the text is shorter than 145 characters,
     * the last setSpan throws and the empty catch swallows the error before setText runs. None of
     * the three spans then appear, not even the ones already added to the builder.
     * SPAN_EXCLUSIVE_INCLUSIVE means text inserted at a span's end would also be bold.
     */
    private void SetHeadText() {
        try {
            String text = tvDescription.getText().toString();
            if (Support_class.getCurrentLocale(mContext)) {
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "roboto_bold.ttf");
                SpannableStringBuilder ssBuilder = new SpannableStringBuilder(text);
                ssBuilder.setSpan(new CustomTypefaceSpan("", typeface), 7, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ssBuilder.setSpan(new CustomTypefaceSpan("", typeface), 112, 124, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ssBuilder.setSpan(new CustomTypefaceSpan("", typeface), 140, 145, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvDescription.setText(ssBuilder);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Creates the callback manager and connects the LoginButton to it; onCreate calls this before
     * the Facebook row gets its click handler.
     */
    private void facebookLoginInit() {
        mCallbackManager = CallbackManager.Factory.create();
        loginButton = (LoginButton) findViewById(R.id.login_button);

        // Asks only for the email permission.
        loginButton.setReadPermissions(Arrays.asList(
                "email"));
        loginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // While the name dialog is showing, a further Facebook success returns here
                // without opening another dialog.
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                    return;
                }
                // Setting socialLogin and token before SetupBottomDialog is what sends the
                // dialog's submit to the Facebook endpoints.
                socialLogin = "facebook";
                token = loginResult.getAccessToken().getToken();
                fbBundle = new Bundle();
                fbBundle.putString("token", token);
                fbBundle.putString("type", "fb");
                SetupBottomDialog();
            }

            @Override
            public void onCancel() {
                // Cancel and error only write to the log; no dialog opens and the shared fields
                // keep their earlier values.
                Log.d(CLASS_TAG, "facebook:onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                Log.d(CLASS_TAG, "facebook:onError", error);
            }
        });
    }

    private void getUserProfile(AccessToken currentAccessToken) {
        GraphRequest request = GraphRequest.newMeRequest(currentAccessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        fbBundle.putString("fb_response", object.toString());
                    }
                });

        Bundle bundle = new Bundle();
        bundle.putString("fields", "first_name,last_name,email,id");
        request.setParameters(bundle);
        request.executeAsync();
    }

    /**
     * Request code 9001 must match the check in onActivityResult, which skips the Google branch
     * for any other code.
     */
    private void signInGoogle() {
        startActivityForResult(mGoogleSignInClient.getSignInIntent(), 9001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Pass the activity result back to the Facebook SDK
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
        // getResult throws ApiException when Google sign-in fails or is cancelled. That case is
        // only logged, and no dialog is shown.
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                token = account.getIdToken();
                account.getId();
                account.getDisplayName();
                account.getEmail();
                account.getAccount();
                account.getFamilyName();
                account.getGivenName();
                account.getServerAuthCode();
                account.getPhotoUrl();
                account.getRequestedScopes();
                // The bundle and socialLogin are set before the dialog opens, so its submit goes
                // to Google_Login or GoogleCheck.
                googleBundle = new Bundle();
                googleBundle.putString("token", token);
                googleBundle.putString("type", "google");
                socialLogin = "google";
                SetupBottomDialog();
            } catch (ApiException e) {

                Log.w(CLASS_TAG, "Google sign in failed", e);
            }
        }
    }

    /**
     * Posts the Facebook token and chosen name to the Facebook login endpoint. An ok status saves
     * the session through SuccessLogin, opens Step2_head, dismisses the dialog and finishes this
     * screen. Otherwise the server's messages are toasted. With a non-empty messageBag, each entry
     * of each array gets its own toast; for example {"userName":["a","b"]} gives two toasts. The
     * outer catch logs failures raised while the request is built or queued.
     */
    private void Facebook_Login(String token, String userName) {

        try {
            String deviceID = Support_class.DeviceId(mContext);
            String fcmToken = Support_class.getFcmToken(mContext);

            // The URL is the head_url string resource followed by the endpoint path resource; the
            // four POST methods differ only in that path.
            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.facebook_login))
                    .addBodyParameter("token", token)
                    .addBodyParameter("userName", userName)
                    .addBodyParameter("device_id", deviceID)
                    .addBodyParameter("fcm_token", fcmToken)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                String message;
                                // A response without a details object or a status string throws
                                // JSONException here and shows the generic message.
                                if (response.getJSONObject("details").getString("status").equalsIgnoreCase("ok")) {
                                    // SuccessLogin catches its own errors, so the navigation below
                                    // runs even when the session fields could not be read.
                                    SuccessLogin(response);
                                    startActivity(new Intent(SignUp_chooser_activity.this, Step2_head.class));
                                    bottomSheetDialog.dismiss();
                                    finish();
                                } else {
                                    // Both data and messageBag must be present as objects. A
                                    // missing one throws JSONException, which is printed and
                                    // shown as a generic message. When both are empty the single
                                    // details.message is shown and the dialog stays open.
                                    if (response.getJSONObject("data").length() == 0 && response.getJSONObject("messageBag").length() == 0) {
                                        message = response.getJSONObject("details").getString("message");
                                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                    } else {
                                        // setCancelable(false) stops the user closing the dialog,
                                        // so this cancel is the only way it closes on a
                                        // message-bag failure; reaching the name prompt again
                                        // needs a new provider sign-in.
                                        bottomSheetDialog.cancel();
                                        JSONObject msgObj = response.getJSONObject("messageBag");
                                        Iterator<String> iterator = msgObj.keys();
                                        while (iterator.hasNext()) {
                                            String key = iterator.next();
                                            JSONArray jsonArray = msgObj.getJSONArray(key);
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                message = jsonArray.getString(i);
                                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Network or HTTP failures show the generic message and leave the
                            // dialog open for another submit.
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(anError));
                        }
                    });
        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Same request and response handling as Facebook_Login, sent with the Google ID token to the
     * Google login endpoint.
     */
    private void Google_Login(String token, String userName) {

        try {
            String deviceID = Support_class.DeviceId(mContext);
            String fcmToken = Support_class.getFcmToken(mContext);

            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.google_login))
                    .addBodyParameter("token", token)
                    .addBodyParameter("userName", userName)
                    .addBodyParameter("device_id", deviceID)
                    .addBodyParameter("fcm_token", fcmToken)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                String message;
                                if (response.getJSONObject("details").getString("status").equalsIgnoreCase("ok")) {
                                    SuccessLogin(response);
                                    startActivity(new Intent(SignUp_chooser_activity.this, Step2_head.class));
                                    bottomSheetDialog.dismiss();
                                    finish();
                                } else {
                                    // When data and messageBag are both empty, only
                                    // details.message is shown and the dialog stays open so the
                                    // user can enter another name. If either object is missing,
                                    // the JSONException handler runs instead.
                                    if (response.getJSONObject("data").length() == 0 && response.getJSONObject("messageBag").length() == 0) {
                                        message = response.getJSONObject("details").getString("message");
                                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                    } else {
                                        bottomSheetDialog.cancel();
                                        JSONObject msgObj = response.getJSONObject("messageBag");
                                        Iterator<String> iterator = msgObj.keys();
                                        while (iterator.hasNext()) {
                                            String key = iterator.next();
                                            JSONArray jsonArray = msgObj.getJSONArray(key);
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                message = jsonArray.getString(i);
                                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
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
     * Builds a new dialog that cannot be cancelled by the user, holding a name field and a submit
     * button, sized to 90% of the screen width and 30% of its height.
     */
    public void SetupBottomDialog() {
        bottomSheetDialog = new Dialog(SignUp_chooser_activity.this);
        final int views = R.layout.bottom_sheet_layout;
        bottomSheetDialog.setContentView(views);
        // The window must contain a view with id design_bottom_sheet from bottom_sheet_layout, or
        // setBackgroundResource below throws NullPointerException.
        View bottomSheet = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // For example, a 1080 x 2340 pixel display gives 972 x 702 pixels; the int casts drop any
        // fraction.
        int width = (int) (displayMetrics.widthPixels * 0.9);
        int height = (int) (displayMetrics.heightPixels * 0.3);

        bottomSheetDialog.getWindow().setLayout(width, height);

        EditText edt_name = bottomSheetDialog.findViewById(R.id.edt_login_check);
        Button btn_submit = bottomSheetDialog.findViewById(R.id.btn_check_login);
        btn_submit.setOnClickListener(view -> {
            // The trimmed name needs at least 6 characters. For example, "  abcde  " trims to 5,
            // so it is rejected with a toast and the dialog stays open.
            if (edt_name.getText().toString().trim().length() < 6) {
                Toast.makeText(SignUp_chooser_activity.this, mContext.getResources().getString(R.string.six_characters), Toast.LENGTH_LONG).show();
            } else {
                // On the mandatory path, the trimmed name, token and provider are saved to
                // preferences before the check request, which reads the userName field. The direct
                // path passes the untrimmed field text as an argument and leaves userName
                // unchanged.
                if (isMandatory) {
                    userName = edt_name.getText().toString().trim();
                    SharedPreferences pref = mContext.getSharedPreferences("loot_up", 0); // 0 - for private mode
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("login_name", userName);
                    editor.putString("token", token);
                    editor.putString("login_method", socialLogin).apply();
                    if (socialLogin.equalsIgnoreCase("facebook")) {
                        FacebookCheck();
                    } else {
                        GoogleCheck();
                    }
                } else {
                    if (socialLogin.equalsIgnoreCase("facebook")) {
                        Facebook_Login(token, edt_name.getText().toString());
                    } else {
                        Google_Login(token, edt_name.getText().toString());
                    }
                }
            }
        });
        bottomSheetDialog.setOnShowListener(dialog -> {
        });
        // Back presses and outside taps cannot close it; only the server callbacks cancel or
        // dismiss it.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();
    }

    /**
     * Posts the shared token and userName fields to the Facebook check endpoint. An ok status
     * opens Verify_your_number_activity and cancels the dialog without finishing this screen, so
     * back returns here. Unlike the login methods, a failure with empty data and messageBag also
     * cancels the dialog after its toast.
     */
    private void FacebookCheck() {

        try {
            String deviceID = Support_class.DeviceId(mContext);
            String fcmToken = Support_class.getFcmToken(mContext);

            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.facebook_check))
                    .addBodyParameter("token", token)
                    .addBodyParameter("userName", userName)
                    .addBodyParameter("device_id", deviceID)
                    .addBodyParameter("fcm_token", fcmToken)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                String message;
                                if (response.getJSONObject("details").getString("status").equalsIgnoreCase("ok")) {
                                    // Nothing from the response is stored; phone verification
                                    // starts with only what the preferences already hold.
                                    startActivity(new Intent(mContext, Verify_your_number_activity.class));
                                    bottomSheetDialog.cancel();
                                } else {
                                    if (response.getJSONObject("data").length() == 0 && response.getJSONObject("messageBag").length() == 0) {
                                        message = response.getJSONObject("details").getString("message");
                                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                        bottomSheetDialog.cancel();
                                    } else {
                                        bottomSheetDialog.cancel();
                                        JSONObject msgObj = response.getJSONObject("messageBag");
                                        Iterator<String> iterator = msgObj.keys();
                                        while (iterator.hasNext()) {
                                            String key = iterator.next();
                                            JSONArray jsonArray = msgObj.getJSONArray(key);
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                message = jsonArray.getString(i);
                                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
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
     * Same as FacebookCheck, but sent to the Google check endpoint. Both methods read token and
     * userName from fields rather than arguments, so they rely on the dialog having set those
     * fields just before the call.
     */
    private void GoogleCheck() {

        try {
            String deviceID = Support_class.DeviceId(mContext);
            String fcmToken = Support_class.getFcmToken(mContext);

            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.google_check))
                    .addBodyParameter("token", token)
                    .addBodyParameter("userName", userName)
                    .addBodyParameter("device_id", deviceID)
                    .addBodyParameter("fcm_token", fcmToken)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                String message;
                                if (response.getJSONObject("details").getString("status").equalsIgnoreCase("ok")) {
                                    startActivity(new Intent(mContext, Verify_your_number_activity.class));
                                    bottomSheetDialog.cancel();
                                } else {
                                    if (response.getJSONObject("data").length() == 0 && response.getJSONObject("messageBag").length() == 0) {
                                        message = response.getJSONObject("details").getString("message");
                                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                        bottomSheetDialog.cancel();
                                    } else {
                                        bottomSheetDialog.cancel();
                                        JSONObject msgObj = response.getJSONObject("messageBag");
                                        Iterator<String> iterator = msgObj.keys();
                                        while (iterator.hasNext()) {
                                            String key = iterator.next();
                                            JSONArray jsonArray = msgObj.getJSONArray(key);
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                message = jsonArray.getString(i);
                                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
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
     * Reads the session tokens and user record from data and writes them to preferences in a
     * single apply. Every key is read before anything is written, so a missing key or wrong type
     * throws, is logged, and leaves preferences untouched. In that case the AppsFlyer event is
     * skipped too, since it comes after the reads.
     */
    private void SuccessLogin(JSONObject response) {
        try {

            // This local token is the server's session token, not the provider token held in the
            // field. It overwrites the "token" key that the mandatory path stored earlier.
            String token = response.getJSONObject("data").getString("token");
            String refreshToken = response.getJSONObject("data").getString("refreshToken");
            JSONObject userObj = response.getJSONObject("data").getJSONObject("user");
            String userName = userObj.getString("username");
            // The numeric id is stored as a string; for example, 42 becomes "42".
            String userInt = String.valueOf(userObj.getInt("id"));
            String profileImage = userObj.getString("profileImage");
            String email_address = userObj.getString("email");
            String createdAt = userObj.getString("createdAt");
            String isMarketingEmailEnabled = userObj.getString("isMarketingEmailEnabled");
            String isBanned = userObj.getString("isBanned");
            String isDeleted = userObj.getString("isDeleted");
            // These three flags are read with getBoolean and stored as booleans. The other flags
            // are kept as the strings getString returns; for example, a JSON true becomes "true".
            boolean isEmailVerified = userObj.getBoolean("isEmailVerified");
            boolean isPhoneVerified = userObj.getBoolean("isPhoneVerified");
            String isMRProfileCompleted = userObj.getString("isMRProfileCompleted");
            boolean isUserVerificationMayBeShown = userObj.getBoolean("isUserVerificationMayBeShown");
            AppsFlayerEvent(userInt);
            SharedPreferences pref = mContext.getSharedPreferences("loot_up", 0); // 0 - for private mode
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("email", email_address);
            editor.putString("profileImage", profileImage);
            editor.putString("createdAt", createdAt);
            editor.putString("isMarketingEmailEnabled", isMarketingEmailEnabled);
            editor.putString("isBanned", isBanned);
            editor.putString("isDeleted", isDeleted);
            editor.putString("userName", userName);
            editor.putString("user_id", userInt);
            editor.putString("isMRProfileCompleted", isMRProfileCompleted);
            editor.putString("token", token);
            editor.putBoolean("isEmailVerified", isEmailVerified);
            editor.putBoolean("isPhoneVerified", isPhoneVerified);
            editor.putBoolean("isUserVerificationMayBeShown", isUserVerificationMayBeShown);
            editor.putString("refreshToken", refreshToken).apply();
            // Registers the user id with AppsFlyer, using the activity as context, after the
            // preferences are written.
            AppsFlyerLib.getInstance().setCustomerIdAndLogSession(userInt, this);
        } catch (Exception e) {
            Log.i(CLASS_TAG, String.valueOf(e));
        }

    }

    private void SaveUserData(String token, String refreshToken) {

    }

    /**
     * Fetches whether a phone number is required and saves the answer under "isMandatory". Only an
     * ok status changes the field. Any other status writes back the current value, which is false
     * unless an earlier ok response set it, and toasts the server's messages. A JSONException only
     * prints its stack trace, with no toast and no preference write.
     */
    private void IsMandatory() {

        try {

            AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.is_phone_required))
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                String message;
                                if (response.getJSONObject("details").getString("status").equalsIgnoreCase("ok")) {
                                    // getBoolean throws if data lacks isPhoneMandatory, which
                                    // leaves both the field and the preference unchanged.
                                    isMandatory = response.getJSONObject("data").getBoolean("isPhoneMandatory");
                                    SharedPreferences pref = mContext.getSharedPreferences("loot_up", 0); // 0 - for private mode
                                    SharedPreferences.Editor editor = pref.edit();
                                    editor.putBoolean("isMandatory", isMandatory).apply();
                                } else {
                                    if (response.getJSONObject("data").length() == 0 && response.getJSONObject("messageBag").length() == 0) {
                                        message = response.getJSONObject("details").getString("message");
                                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                        SharedPreferences pref = mContext.getSharedPreferences("loot_up", 0); // 0 - for private mode
                                        SharedPreferences.Editor editor = pref.edit();
                                        editor.putBoolean("isMandatory", isMandatory).apply();
                                    } else {
                                        SharedPreferences pref = mContext.getSharedPreferences("loot_up", 0); // 0 - for private mode
                                        SharedPreferences.Editor editor = pref.edit();
                                        editor.putBoolean("isMandatory", isMandatory).apply();
                                        JSONObject msgObj = response.getJSONObject("messageBag");
                                        Iterator<String> iterator = msgObj.keys();
                                        while (iterator.hasNext()) {
                                            String key = iterator.next();
                                            JSONArray jsonArray = msgObj.getJSONArray(key);
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                message = jsonArray.getString(i);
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
                            // On a network failure the field keeps its value, so with the default
                            // false the dialog uses the login endpoints.
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(anError));
                        }
                    });
        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Sets the AppsFlyer customer id and logs a "registration_success" event carrying the user id,
     * with registration_event sent as the string "true". The listener only logs whether the event
     * was delivered, or the error code and description if it was not.
     */
    private void AppsFlayerEvent(String user_id) {
        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(user_id, mContext);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("registration_event", "true");
        eventValue.put("user_id", user_id);
        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "registration_success", eventValue, new AppsFlyerRequestListener() {
            @Override
            public void onSuccess() {
                Log.d("logEvent_appsflayer", "Event sent successfully");
            }

            @Override
            public void onError(int errorCode, String errorDesc) {
                Log.d("logEvent_appsflayer", "Event failed to be sent:\n" +
                        "Error code: " + errorCode + "\n"
                        + "Error description: " + errorDesc);
            }
        });
    }
}
