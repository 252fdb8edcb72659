/*
 * Lets the user sign in by email, go to sign-up, or log in through Facebook or Google, and opens
 * the privacy and terms pages. Facebook login runs through the layout's LoginButton, which the
 * Facebook row clicks. Its result reaches the registered callback after onActivityResult forwards
 * it to mCallbackManager. Google sign-in starts with request code 9001 and is handled in that same
 * onActivityResult. Each provider token is posted to the backend along with the device id and FCM
 * token. A response whose details.status is "ok" goes to SuccessLogin, which stores the session in
 * "loot_up" preferences, reports to AppsFlyer, starts Container_after_login_acivity and finishes.
 */
package com.landavex.Login;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.landavex.Container_after_login_acivity;
import com.landavex.Privacy.Privacy_activity;
import com.landavex.Privacy.Terms;
import com.landavex.R;
import com.landavex.Sign_up_activity;
import com.landavex.Sing_in_activity;
import com.landavex.Support_class;
import com.safedk.android.utils.Logger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Login_chooser_activity extends AppCompatActivity {

    public static final String CLASS_TAG = "Sign_up_activity";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_go_to_sign_up)
    TextView tvGoToSignUp;
    @BindView(R.id.lin_sign_up_email)
    LinearLayout linSignUpEmail;
    @BindView(R.id.lin_facebook)
    LinearLayout linFacebook;
    @BindView(R.id.lin_google)
    LinearLayout linGoogle;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tv_terms)
    TextView tvTerms;
    /**
     * Created in facebookLoginInit during onCreate, and onActivityResult depends on it being
     * non-null.
     */
    private CallbackManager mCallbackManager;
    private LoginButton loginButton;

    /**
     * fbBundle stays non-null while a Facebook backend login is pending and guards against
     * repeated successes. googleBundle is rebuilt on each Google success.
     */
    private Bundle fbBundle, googleBundle;
    private Context mContext;

    private GoogleSignInClient mGoogleSignInClient;

    /**
     * Binds the views, sets up Facebook login and the Google client, then wires each row. Every
     * listener only navigates or starts a provider flow.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_actvity);
        ButterKnife.bind(this);
        mContext = this;

        // Must run before the Facebook row can be tapped, because it sets loginButton, which that
        // row clicks.
        facebookLoginInit();

        tvPrivacyPolicy.setOnClickListener(v -> loggedStartActivity(this, new Intent(mContext, Privacy_activity.class)));

        tvTerms.setOnClickListener(v -> loggedStartActivity(this, new Intent(mContext, Terms.class)));

        imgBack.setOnClickListener(v -> finish());

        tvGoToSignUp.setOnClickListener(v -> {
            loggedStartActivity(this, new Intent(this, Sign_up_activity.class));
            // Opening sign-up finishes this screen, so pressing back in sign-up does not return
            // here.
            finish();
        });

        // Google Sign in
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail().build();
        // Requesting the ID token with the web client id is what makes account.getIdToken return a
        // value later for the backend. The email is requested too.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        linGoogle.setOnClickListener(v -> signInGoogle());

        linFacebook.setOnClickListener(v -> {
            // Starts the Facebook button's own login flow, and the outcome arrives in the callback
            // registered in facebookLoginInit.
            loginButton.performClick();

        });

        // The email row opens Sing_in_activity without finishing this screen.
        linSignUpEmail.setOnClickListener(v -> loggedStartActivity(this, new Intent(this, Sing_in_activity.class)));
    }

    private void facebookLoginInit() {
        // Initialize Facebook Login button
        mCallbackManager = CallbackManager.Factory.create();
        // The button must exist in login_actvity, because it is looked up after setContentView.
        loginButton = findViewById(R.id.login_button);
        loginButton.setReadPermissions(Arrays.asList("email"));
        loginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // While fbBundle is set, further successes are ignored. It is cleared once the
                // backend call answers or fails, so a later Facebook login can be tried again.
                if (fbBundle != null) return;

                // The access token string is what the backend receives, and type "fb" tags the
                // bundle.
                String token = loginResult.getAccessToken().getToken();
                fbBundle = new Bundle();
                fbBundle.putString("token", token);
                fbBundle.putString("type", "fb");

                Facebook_Login(token);

            }

            @Override
            public void onCancel() {
                // Cancel and error only write to the log, and nothing is sent to the backend.
                Log.d(CLASS_TAG, "facebook:onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                Log.d(CLASS_TAG, "facebook:onError", error);
            }
        });

    }

    /**
     * Asks the Graph API, asynchronously, for the first name, last name, email and id of the
     * token's user. On completion it stores the response JSON text in fbBundle under
     * "fb_response".
     */
    private void getUserProfile(AccessToken currentAccessToken) {
        GraphRequest request = GraphRequest.newMeRequest(currentAccessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                fbBundle.putString("fb_response", object.toString());
            }
        });

        Bundle param = new Bundle();
        param.putString("fields", "first_name,last_name,email,id");
        request.setParameters(param);
        request.executeAsync();

    }

    private void signInGoogle() {

        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // Request code 9001 is matched in onActivityResult to pick out the Google result.
        loggedStartActivityForResult(this, signInIntent, 9001);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the Facebook callback manager first, which acts only on its own
        // requests. The Google result is then picked out by request code.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 9001) {
            // getResult below throws ApiException when sign-in failed or was cancelled. That
            // exception is caught and logged, so nothing is sent.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                // Google Sign In was successful
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String idToken = account.getIdToken();
                String id = account.getId();
                String Name = account.getDisplayName();
                String email1 = account.getEmail();
                Account account1 = account.getAccount();

                String family = account.getFamilyName();
                String familyName = account.getGivenName();
                String serverAuthcode = account.getServerAuthCode();
                Uri profileType = account.getPhotoUrl();

                Set<Scope> scope = account.getRequestedScopes();

                // googleBundle is replaced on each success and holds the id token with type
                // "google". Only idToken is passed on to the backend.
                googleBundle = new Bundle();
                googleBundle.putString("token", idToken);
                googleBundle.putString("type", "google");


                Google_Login(idToken);

            } catch (ApiException e) {
                // Google Sign In failed
                Log.w(CLASS_TAG, "Google sign in failed", e);
            }
        }
    }

    /**
     * Posts the Facebook token and device id as form fields, and the FCM token as a header, to
     * head_url joined with facebook_login. The listener runs when the server answers. An ok status
     * leads to SuccessLogin, and any other status shows the server's messages as toasts.
     */
    private void Facebook_Login(String token) {
        try {

            String deviceId = Support_class.DeviceId(mContext);
            String fcmToken = Support_class.getFcmToken(mContext);
            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.facebook_login))
                    .addBodyParameter("token", token)
                    .addBodyParameter("device_id", deviceId)
                    .addHeaders("fcmToken", fcmToken)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {

                            // Cleared before parsing, so a later Facebook login can start even if
                            // the handling below fails.
                            fbBundle = null;
                            try {
                                String status = response.getJSONObject("details").getString("status");
                                // The comparison ignores case, so "OK" or "Ok" also counts as
                                // success.
                                if (status.equalsIgnoreCase("ok")) {
                                    SuccessLogin(response);
                                } else {
                                    // If "data" or "messageBag" is missing, getJSONObject throws.
                                    // The catch then prints the trace and shows a generic
                                    // message.
                                    if (response.getJSONObject("data").length() == 0 &&
                                            response.getJSONObject("messageBag").length() == 0) {

                                        // When both data and messageBag are empty, the single
                                        // details.message is the only text shown.
                                        String message = response.getJSONObject("details").getString("message");
                                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                    } else {

                                        // Each key in messageBag maps to an array of messages, and
                                        // each message gets its own long toast, in order. For
                                        // example, {"email":["taken","invalid"]} gives two toasts.
                                        JSONObject messageBag = response.getJSONObject("messageBag");
                                        Iterator<String> keys = messageBag.keys();
                                        while (keys.hasNext()) {
                                            String next = keys.next();
                                            JSONArray jsonArray = messageBag.getJSONArray(next);
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                String message = jsonArray.getString(i);
                                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Any malformed or missing field ends here with the generic
                                // resource message.
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            }

                        }

                        @Override
                        public void onError(ANError anError) {

                            // A network or HTTP failure also clears the guard, so the user can try
                            // again.
                            fbBundle = null;
                            Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(anError));
                        }
                    });

        } catch (Exception ex) {
            // Exceptions thrown while building or queueing the request are logged.
            fbBundle = null;
            Log.i("TAG", String.valueOf(ex));
        }
    }

    /**
     * Uses the same request and response handling as Facebook_Login, but against the google_login
     * endpoint. It has no pending-request guard, so each Google success sends its own request.
     */
    private void Google_Login(String tokenId) {

        // Called before the try, so an exception thrown here is not caught in this method.
        String fcmToken = Support_class.getFcmToken(mContext);
        try {

            String deviceId = Support_class.DeviceId(mContext);
            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.google_login))
                    .addBodyParameter("token", tokenId)
                    .addBodyParameter("device_id", deviceId)
                    .addHeaders("fcmToken", fcmToken)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {

                            try {
                                String status = response.getJSONObject("details").getString("status");
                                if (status.equalsIgnoreCase("ok")) {
                                    SuccessLogin(response);
                                } else {
                                    if (response.getJSONObject("data").length() == 0 &&
                                            response.getJSONObject("messageBag").length() == 0) {

                                        String message = response.getJSONObject("details").getString("message");
                                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                    } else {

                                        JSONObject messageBag = response.getJSONObject("messageBag");
                                        Iterator<String> keys = messageBag.keys();
                                        while (keys.hasNext()) {
                                            String next = keys.next();
                                            JSONArray jsonArray = messageBag.getJSONArray(next);
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                String message = jsonArray.getString(i);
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

                            // Unlike the Facebook path, this error toast uses the string resource
                            // instead of a literal.
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(anError));
                        }
                    });
        } catch (Exception e) {
            // Errors while building or queueing the request only reach the log, and no toast is
            // shown.
            Log.i("TAG", String.valueOf(e));
        }

    }

    /**
     * Reads every field before writing anything. A response missing any one of them, or holding
     * the wrong type, throws and is logged, and leaves preferences, AppsFlyer and navigation
     * untouched.
     */
    private void SuccessLogin(JSONObject response) {

        try {
            String accessToken = response.getJSONObject("data").getString("token");
            String refreshToken = response.getJSONObject("data").getString("refreshToken");
            JSONObject user = response.getJSONObject("data").getJSONObject("user");
            String userName = user.getString("username");
            // The numeric id becomes text, so 42 becomes "42". That text is used both as the
            // AppsFlyer customer id and as the stored user_id.
            String user_id = String.valueOf(user.getInt("id"));
            String profileImage = user.getString("profileImage");
            String email = user.getString("email");
            // The four verification flags are read as booleans and stored with putBoolean. The
            // other flags are read and stored as strings.
            boolean isNeedToForceVerification = user.getBoolean("isNeedToForceVerification");
            String createdAt = user.getString("createdAt");
            String isMarketingEmailEnabled = user.getString("isMarketingEmailEnabled");
            String isBanned = user.getString("isBanned");
            String isDeleted = user.getString("isDeleted");
            boolean isEmailVerified = user.getBoolean("isEmailVerified");
            boolean isPhoneVerified = user.getBoolean("isPhoneVerified");
            String isMRProfileCompleted = user.getString("isMRProfileCompleted");
            boolean isUserVerificationMayBeShown = user.getBoolean("isUserVerificationMayBeShown");

            AppsFlayerEvent(user_id);
            // The private "loot_up" preferences hold the session: both tokens, the profile fields
            // and the verification flags, under the key names used below.
            SharedPreferences prefs = mContext.getSharedPreferences("loot_up", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("email", email);
            editor.putBoolean("isNeedToForceVerification", isNeedToForceVerification);
            editor.putString("profileImage", profileImage);
            editor.putString("createdAt", createdAt);
            editor.putString("isMarketingEmailEnabled", isMarketingEmailEnabled);
            editor.putString("isBanned", isBanned);
            editor.putString("isDeleted", isDeleted);
            editor.putString("userName", userName);
            editor.putString("user_id", user_id);
            editor.putString("isMRProfileCompleted", isMRProfileCompleted);
            editor.putString("token", accessToken);
            editor.putBoolean("isEmailVerified", isEmailVerified);
            editor.putBoolean("isPhoneVerified", isPhoneVerified);
            editor.putBoolean("isUserVerificationMayBeShown", isUserVerificationMayBeShown);
            // Calling apply on the last put commits all the earlier puts as one batch, written to
            // disk in the background.
            editor.putString("refreshToken", refreshToken).apply();

            // set appsflyer customer id
            AppsFlyerLib.getInstance().setCustomerIdAndLogSession(user_id, this);

            loggedStartActivity(this, new Intent(this, Container_after_login_acivity.class));
            // Finishing removes the chooser, so pressing back in the container does not return to
            // it.
            finish();

        } catch (Exception e) {
            Log.i("Sing_in_activity", String.valueOf(e));
        }

    }


    /**
     * Sets the AppsFlyer customer id and logs a "login_success" event carrying login "true" and
     * the user id. The listener only writes the send outcome to the log.
     */
    private void AppsFlayerEvent(String userId) {
        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(userId, mContext);
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("login", "true");
        eventValue.put("user_id", userId);
        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "login_success", eventValue, new AppsFlyerRequestListener() {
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

    // Logs the call through SafeDK, then starts the activity for a result unless the intent is null
    public static void loggedStartActivityForResult(Login_chooser_activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/landavex/Login/Login_chooser_activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    // Logs the call through SafeDK, then starts the activity unless the intent is null
    public static void loggedStartActivity(Login_chooser_activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/landavex/Login/Login_chooser_activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
