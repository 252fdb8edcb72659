/*
 * Runs the start screen: it binds the views, saves the messaging token, notification extras and
 * device id to the "loot_up" preferences, auto-scrolls a row of tag labels, and wires the sign-up,
 * sign-in and info links. onCreate also configures the consent-managed tracker and, once per
 * process, the app-open ads. Two paths decide whether to skip to the logged-in container: a
 * 3-second countdown and the token-expiry check with its callback. They share isExp and
 * isLoggedIn, and each forwards the same extras (page, target, id, body, title) when it starts the
 * container.
 */
package com.landavex;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.applovin.sdk.AppLovinSdk;
import com.kochava.base.ConsentStatusChangeListener;
import com.kochava.base.Tracker;
import com.landavex.Applovin_SDK.ApplovinAppOpenManager;
import com.landavex.Login.Login_chooser_activity;
import com.landavex.SignUp.SignUp_chooser_activity;
import com.landavex.Support.Adapter_scroll_tags;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support.CustomTypefaceSpan;
import com.landavex.Support.WebContainerActivity;

import java.util.ArrayList;
import java.util.List;

public class Start_page_activity extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields, and the binding class assigns them
     * directly, so they must not be private.
     */
    @BindView(R.id.tv_how_it_works)
    TextView tvHowItWorks;
    @BindView(R.id.rec_list_tags)
    RecyclerView recListTags;
    @BindView(R.id.btn_signup)
    Button btnSignup;
    @BindView(R.id.btn_sign_in)
    Button btnSignIn;
    @BindView(R.id.img_preloader)
    ImageView imgPreloader;
    @BindView(R.id.lin_trust)
    LinearLayout linTrust;
    @BindView(R.id.lin_play_market)
    LinearLayout linPlayMarket;
    @BindView(R.id.tv_sha)
    TextView tvSha;
    /**
     * Set at the start of onCreate, before any listener, callback or timer that reads it can run.
     */
    private Context mContext;
    private String deviceId = "";
    private Adapter_scroll_tags adapterScrollTags;
    private List<String> listTags = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Starts true, so the countdown keeps the user on this screen unless an expiry check has
     * already reported a valid token.
     */
    private boolean isExp = true;
    /**
     * Both the token callback and the countdown check and set this flag, so whichever runs first
     * starts the container and the other does nothing.
     */
    private boolean isLoggedIn = false;
    /**
     * Nothing in onCreate reads this from the launching intent, so it is forwarded as the "page"
     * extra with its initial empty value.
     */
    private String page = "";
    private String id = "";
    private String target = "";
    private String title = "";
    private String body = "";
    private String titleText = "";
    /** AppLovin's app-open ads, set up once per process when the app starts. */
    static ApplovinAppOpenManager appOpenManager;
    private CountDownTimer countDownTimer;
    private Handler mHandler;

    /**
     * Passed to the second expiry check, so only the preloader is hidden when that check finishes.
     */
    CallbackInterface callbackInterface1 = () -> imgPreloader.setVisibility(View.GONE);

    // Opens the logged-in container once the token turns out to be valid
    CallbackInterface callbackInterface = () -> {
        // Stores the re-check result in isExp, which the countdown's onFinish reads if it fires
        // later.
        isExp = Support_class.isTokenExpired(mContext, callbackInterface1);

        if (!isExp && !isLoggedIn) {
            isLoggedIn = true;
            startActivity(new Intent(this, Container_after_login_acivity.class).putExtra("page", page)
                    .putExtra("target", target)
                    .putExtra("id", id)
                    .putExtra("body", body)
                    .putExtra("title", titleText));
            // Finishing removes the start screen, so Back from the container does not return to
            // it.
            finish();
        } else {
            imgPreloader.setVisibility(View.GONE);
        }
    };

    /**
     * Index of the tag the auto-scroll loop last moved to; -1 marks a wrap back to the first tag.
     */
    int position = 0;


    /**
     * Builds an email intent with the stack trace as its body and shows a chooser, closing this
     * screen. If no app can take it, a toast appears and the activity stays open.
     */
    public void handleUncaughtException(Thread thread, Throwable e) {
        String stackTrace = Log.getStackTraceString(e);
        String message = e.getMessage();

        Intent intent = new Intent(Intent.ACTION_SEND);
        // The "message/rfc822" type limits the chooser to apps that handle email messages.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"crash.reports@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "App Crash log file");
        intent.putExtra(Intent.EXTRA_TEXT, stackTrace);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            startActivity(Intent.createChooser(intent, "Please send error via email..."));
            finish();
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Check the consent status of tracker
     */
    void checkConsentStatus() {

        //Check if user must provide consent before continuing
        if (Tracker.isConsentGrantedOrNotRequired()) {
            //User has provided consent or consent is not required
            //We can enable SDK if we aren't already
            if (!Tracker.isConsentGranted()) {
                // Called from the tracker's consent listener, so it runs after every consent
                // change and syncs the SDK's granted flag with the current state.
                Tracker.setConsentGranted(true);
            }
        } else {
            //User has not provided consent
            if (Tracker.isConsentShouldPrompt()) {
                //Clear prompt flag so we don't display a new prompt
                Tracker.clearConsentShouldPrompt();
                //Launch or create a new prompt
                showConsentPrompt();
            }

            //We can disable SDK if we aren't already
            if (Tracker.isConsentGranted()) {
                Tracker.setConsentGranted(false);
            }
        }
    }


    /**
     * Launches the consent prompt activity.
     */
    private void showConsentPrompt() {
        //Creates intent to start prompt activity
        startActivity(new Intent(this, HTVPrompyFragment.class));
        Log.i("GDPR_tracker","showConsentPrompt");
    }

    /**
     * The order matters: the layout must be set before ButterKnife.bind, and mContext must be set
     * before the token listener and the preference writes use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_page_activity_new);

        ButterKnife.bind(this);

        mContext = Start_page_activity.this;

        FirebaseMessaging.getInstance().setAutoInitEnabled( true );

        // The token arrives asynchronously. It is saved under "fcm_token" only on success, and a
        // failure is just logged.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w("user_fcm_token", "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        SharedPreferences sp1=mContext.getSharedPreferences("loot_up", 0);
                        SharedPreferences.Editor Ed=sp1.edit();
                        Ed.putString("fcm_token", token);
                        Ed.apply();
                    }
                });

        try {
            Log.d("Notification_message", "Intent data Start_page---"+getIntent().getStringExtra("notification"));
        } catch (Exception e){

        }

        // getStringExtra returns null for an absent extra, and Log.i throws on a null message. So
        // if target or id is missing, the catch skips the preference write, although the fields
        // were already assigned.
        try {
            Intent intent = getIntent();
            id = intent.getStringExtra("id");
            target = intent.getStringExtra("target");
            body = intent.getStringExtra("body");
            titleText = intent.getStringExtra("title");
            Log.i("start_page_intent", target);
            Log.i("start_page_intent", id);

            // Saves id and target under "loot_up" so that other screens can read them from the
            // same preferences file.
            SharedPreferences sp=getSharedPreferences("loot_up", 0);
            SharedPreferences.Editor Ed=sp.edit();
            Ed.putString("id", id);
            Ed.putString("target", target);
            Ed.apply();

        }catch (Exception e){
            Log.d("MyFirebaseMsgService: ", "Error ---"+e.getMessage());
        }



        tvHowItWorks.setOnClickListener(v -> {
            startActivity(new Intent(Start_page_activity.this, WebContainerActivity.class).putExtra("market_url", "https://landavex.me/howitworks.php"));
        });

        linTrust.setOnClickListener(v -> {
            String trust_link = "https://www.trustpilot.com/review/landavex.me";
            Support_class.OpenBrowser(trust_link, mContext);
        });

        linPlayMarket.setOnClickListener(v -> {
            String market_link = "https://play.google.com/store/apps/details?id=com.landavex";
            Support_class.OpenBrowser(market_link, mContext);
        });

        // ORing in the underline flag keeps the paint flags the view already has.
        tvHowItWorks.setPaintFlags(tvHowItWorks.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        linearLayoutManager = new LinearLayoutManager(Start_page_activity.this, LinearLayoutManager.HORIZONTAL, false);
        recListTags.setLayoutManager(linearLayoutManager);
        recListTags.setNestedScrollingEnabled(false);

        // The list must be filled before the adapter is built, because the adapter receives this
        // same list.
        SetDataList();
        adapterScrollTags = new Adapter_scroll_tags(mContext, listTags);
        recListTags.setAdapter(adapterScrollTags);

        // The tag list only scrolls by itself, touches are swallowed
        recListTags.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        hanldeAutoScroll();

        try {
            // ANDROID_ID is saved under "deviceId". If the lookup throws, deviceId stays an empty
            // string and nothing is stored.
            deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            Log.i("android_id", String.valueOf(deviceId));
            SharedPreferences sp1=getSharedPreferences("loot_up", 0);
            SharedPreferences.Editor Ed=sp1.edit();
            Ed.putString("deviceId", deviceId);
            Ed.apply();
        }catch (Exception e){

        }


        btnSignup.setOnClickListener(v -> {
            startActivity(new Intent(Start_page_activity.this, SignUp_chooser_activity.class));
        });

        btnSignIn.setOnClickListener(v -> {
            startActivity(new Intent(Start_page_activity.this, Login_chooser_activity.class));
        });

        // The consent listener re-runs checkConsentStatus on each status change, and that can
        // launch the prompt activity.
        Tracker.Configuration configuration = new Tracker.Configuration ( getApplicationContext() )

                //  Kochava app guid.
                .setAppGuid ( "YOUR_KOCHAVA_APP_GUID" )

                //  Set log level to the Tracker object.
                .setLogLevel ( 3 )

                //  Manage consent using SDKs built in Consent Prompt
                .setIntelligentConsentManagement ( true )

                //  Setup our consent status listener
                .setConsentStatusChangeListener ( new ConsentStatusChangeListener () {
                    @Override
                    public void onConsentStatusChange() {
                        //Always check consent status as user could of been prompted or interacted with settings.
                        checkConsentStatus ();
                    }
                } );

        //Pass our configuration object to configure the Tracker.
        Tracker.configure ( configuration );

        // appOpenManager is static, so the SDK setup and the app-open manager run only once per
        // process, even when this activity is recreated.
        if (appOpenManager == null) {
            AppLovinSdk.getInstance(getApplicationContext()).setMediationProvider("max");
            AppLovinSdk.initializeSdk(getApplicationContext(), config -> { });
            appOpenManager = new ApplovinAppOpenManager();
            appOpenManager.AppOpenManager(getApplicationContext());
        }

        // Runs for 3000 ms and ticks every 1000 ms; only onFinish acts.
        countDownTimer = new CountDownTimer ( 3000, 1000 ) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // An empty key or an expired token keeps the user here with the preloader hidden.
                // Otherwise the container opens, unless the token callback already opened it.
                if (Support_class.GetKey(Start_page_activity.this).equals("") || isExp) {
                    imgPreloader.setVisibility(View.GONE);
                } else {
                    if (!isLoggedIn) {
                        isLoggedIn = true;
                        startActivity(new Intent(Start_page_activity.this, Container_after_login_acivity.class).putExtra("page", page)
                                .putExtra("target", target)
                                .putExtra("id", id)
                                .putExtra("body", body)
                                .putExtra("title", titleText));

                        finish();
                    }
                }
            }
        };
        // Started before the expiry check, so the 3-second window counts from here whatever that
        // check does.
        countDownTimer.start();

        // The return value sets isExp right away, and callbackInterface may update isExp and
        // navigate later.
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);

    }



    /**
     * Every 2000 ms the list scrolls one tag further. With 7 tags, position runs 1 to 6 and the
     * list scrolls each time; at 7 position becomes -1 with no scroll, and the next tick scrolls
     * back to 0.
     */
    private void hanldeAutoScroll() {

        mHandler = new Handler(Looper.getMainLooper());

        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                position++;
                if (position < listTags.size()) {
                    recListTags.scrollToPosition ( position );
                } else if (position == listTags.size()) {
                    position = -1;
                }
                // The runnable posts itself again, so the loop runs until onDestroy clears the
                // handler's queue.
                mHandler.postDelayed(this, 2000);
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from starting the container after this activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mHandler != null) {
            // Passing null removes every pending callback, which ends the auto-scroll loop.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Appends seven localized labels, each prefixed with "# ". Nothing is cleared first, so each
     * call adds seven more.
     */
    private void SetDataList() {

        listTags.add ( "# " + mContext.getResources ().getString ( R.string.high_pay_surveys_string ) );
        listTags.add ( "# " + mContext.getResources ().getString ( R.string.complete_offers_string ) );
        listTags.add ( "# " + mContext.getResources ().getString ( R.string.play_games_string) );
        listTags.add ( "# " + mContext.getResources ().getString ( R.string.w_m_contests ) );
        listTags.add ( "# " + mContext.getResources ().getString ( R.string.free_giveaways_string) );
        listTags.add ( "# " + mContext.getResources ().getString ( R.string.earn_cash_back) );
        listTags.add ( "# " + mContext.getResources ().getString ( R.string.watch_video_string) );

    }

    /**
     * Colors the characters from start_index up to but not including end_index. Color.parseColor
     * takes a string such as "#FF0000" and throws IllegalArgumentException for one it cannot
     * parse.
     */
    private void SetColorPartText(TextView tvDesk, String sample_text, int start_index, int end_index, String hex_color) {

        Spannable s = new SpannableString(sample_text);
        s.setSpan(new ForegroundColorSpan( Color.parseColor(hex_color)), start_index,end_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvDesk.setText(s, TextView.BufferType.SPANNABLE);

    }

    /**
     * Puts bold on start_text up to end_text and regular from end_text to text_length - 1. For
     * "Hello world" with 0 and 5, bold covers "Hello" and regular covers indices 5 to 9.
     */
    private void DiffFontStyleText(TextView tvTextView, String sampleString, int start_text, int end_text) {

        int text_length = sampleString.length();

        // Both typefaces are loaded from assets again on every call.
        final Typeface tfBold = Typeface.createFromAsset(getAssets(), "roboto_bold.ttf");
        final Typeface tfReg = Typeface.createFromAsset(getAssets(), "roboto_regular.ttf");

        SpannableStringBuilder str = null;
        str = new SpannableStringBuilder ( sampleString );
        str.setSpan(new CustomTypefaceSpan ( "", tfBold ), start_text, end_text, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        str.setSpan(new CustomTypefaceSpan ( "", tfReg ), end_text, text_length - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTextView.setText(str);

    }

    /**
     * Puts bold spans over fixed ranges of the sentence. For example, 0 to 5 covers "Share" and 64
     * to 72 covers "Complete"; the built text is not set on any view here.
     */
    private void init() {

        final Typeface tfBold = Typeface.createFromAsset(getAssets(), "roboto_bold.ttf");
        final Typeface tfReg = Typeface.createFromAsset(getAssets(), "roboto_regular.ttf");

        String sampleString = "Share your opinion, Watch videos, Enter giveaways, Shop online, Complete offers, and more!";

        SpannableStringBuilder str = null;
        str = new SpannableStringBuilder ( sampleString );

        str.setSpan(new CustomTypefaceSpan ( "", tfBold ), 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        str.setSpan(new CustomTypefaceSpan ( "", tfBold ), 20, 26, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        str.setSpan(new CustomTypefaceSpan ( "", tfBold ), 34, 39, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        str.setSpan(new CustomTypefaceSpan ( "", tfBold ), 49, 55, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        str.setSpan(new CustomTypefaceSpan ( "", tfBold ), 64, 72, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

    }
}
