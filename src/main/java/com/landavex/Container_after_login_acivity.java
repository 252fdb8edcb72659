package com.landavex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.ayetstudios.publishersdk.AyetSdk;
import com.fyber.Fyber;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.kochava.base.Tracker;
import com.kochava.consent.dialog.DialogNotReadyException;
import com.landavex.How_it_works.MyPagerAdapter;
import com.landavex.Loot_chests.Loot_chest_reward_fragment;
import com.landavex.Luckie_wheel.Luckie_wheel_fragment;
import com.landavex.All_CoReg_giveaway.All_CoReg_giveaway_fragment;
import com.landavex.Account_info.Account_info_fragment;
import com.landavex.Account_info.Promo_codes_fragment;
import com.landavex.Menu_profile.Menu_profile_fragment;
import com.landavex.Points_history.Points_history_fragment;
import com.landavex.Referals.Referrals_fragment;
import com.landavex.Shop_and_earn_cash_back.Fragments.Shop_and_earn_cashback_fragment;
import com.landavex.Step3.Step3_start_activity;
import com.landavex.Verify_your_account.Verify_your_account_fragment;
import com.landavex.Support.CallbackInterface;
import com.landavex.Withdraw_points.Withdraw_points_fragment;
import com.offertoro.sdk.OffersInit;
import com.rd.PageIndicatorView;

/**
 * The signed-in area: a drawer with the account's links, a fragment host with bottom navigation,
 * a loader, and the dialogs the pages ask it for.
 */
public class Container_after_login_acivity extends AppCompatActivity {

    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.img_preloader)
    ImageView imgPreloader;
    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    @BindView(R.id.btn_adjoe)
    Button btnAdjoe;
    @BindView(R.id.viewpager_how_work_adjoe_layout)
    LinearLayout viewPagerHowItWorkAdjoe;
    @BindView(R.id.pager)
    ViewPager vpPager;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.fr_is_emulator)
    FrameLayout frIsEmulator;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_mail_drawer)
    TextView tvMailDrawer;
    @BindView(R.id.tv_status_drawer)
    TextView tvStatusDrawer;
    @BindView(R.id.lin_account_info)
    LinearLayout linAccountInfo;
    @BindView(R.id.lin_redeem_points)
    LinearLayout linRedeemPoints;
    @BindView(R.id.lin_points_history)
    LinearLayout linPointsHistory;
    @BindView(R.id.lin_refer_friend)
    LinearLayout linReferFriend;
    @BindView(R.id.lin_support_ticket)
    LinearLayout linSupportTicket;
    @BindView(R.id.lin_support_center)
    LinearLayout linSupportCenter;
    @BindView(R.id.lin_gdpr)
    LinearLayout linGDPR;
    @BindView(R.id.lin_ccpa)
    LinearLayout linCCPA;
    @BindView(R.id.lin_logout)
    LinearLayout linLogout;
    @BindView(R.id.lin_promo_codes)
    LinearLayout linPromoCodes;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_text_dialog)
    TextView tvTextDialog;
    @BindView(R.id.fr_dialog_contest_info)
    FrameLayout frDialogContestInfo;

    private Context mContext;
    /** Run once the drawer that closeDrawer opened is closed again (the page restores its menu icon). */
    private CallbackInterface drawerCallback;
    /** Run once the ad that ShowApplovinAd showed is closed. */
    private CallbackInterface adCallback;
    private MaxInterstitialAd interstitialAd;
    /** A push message's target that arrived while another screen covered the container; opened in onResume. */
    private String pendingTarget;

    /** Push messages that arrive while the app is in the foreground (MyFirebaseMessagingService). */
    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ShowMessage(intent.getStringExtra("title"), intent.getStringExtra("body"));
            String target = intent.getStringExtra("target");
            if (target == null || target.isEmpty()) return;
            if (getSupportFragmentManager().isStateSaved()) pendingTarget = target;
            else OpenPage(target);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_after_login_acivity);
        ButterKnife.bind(this);
        mContext = this;

        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("MyData"));

        interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", this);
        interstitialAd.setListener(adListener);
        interstitialAd.loadAd();

        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                if (drawerCallback != null) {
                    CallbackInterface callback = drawerCallback;
                    drawerCallback = null;
                    callback.MakeRequestCallBack();
                }
            }
        });

        SharedPreferences prefs = getSharedPreferences("loot_up", 0);
        SetUserDataDrawerMenu(prefs.getString("email", ""), prefs.getBoolean("isEmailVerified", false), "");
        // The offer-wall SDKs that the earn page opens, started for the signed-in user.
        Fyber.with("YOUR_FYBER_APP_ID", this).withUserId(prefs.getString("user_id", "")).start();
        AyetSdk.init(getApplication(), prefs.getString("user_id", ""), null, "YOUR_AYET_APP_KEY");

        linSupportCenter.setOnClickListener(v -> Support_class.OpenBrowser("https://helpcenter.example/hc/en-us", mContext));
        linSupportTicket.setOnClickListener(v -> Support_class.OpenBrowser("https://support.example/hc/en-us/requests/new", mContext));
        linGDPR.setOnClickListener(v -> ResetInfoGDPR());
        linCCPA.setOnClickListener(v -> {
            try {
                privacyButtonClicked();
            } catch (DialogNotReadyException e) {
                throw new RuntimeException(e);
            }
        });
        // Logout as in the profile menu: the stored session is cleared and the start screen opens.
        linLogout.setOnClickListener(v -> {
            prefs.edit().putString("email", "").putString("profileImage", "").putString("createdAt", "")
                    .putString("isMarketingEmailEnabled", "").putString("isBanned", "").putString("isDeleted", "")
                    .putString("userName", "").putString("token", "").putString("refreshToken", "").apply();
            FinishActivity();
            startActivity(new Intent(mContext, Start_page_activity.class));
        });
        findViewById(R.id.lin_lucky_wheel).setOnClickListener(v -> { drawerLayout.closeDrawer(GravityCompat.START); replaceFragment(new Luckie_wheel_fragment()); });
        linAccountInfo.setOnClickListener(v -> { drawerLayout.closeDrawer(GravityCompat.START); replaceFragment(new Account_info_fragment()); });
        linPointsHistory.setOnClickListener(v -> { drawerLayout.closeDrawer(GravityCompat.START); replaceFragment(new Points_history_fragment()); });
        linReferFriend.setOnClickListener(v -> { drawerLayout.closeDrawer(GravityCompat.START); replaceFragment(new Referrals_fragment()); });
        linPromoCodes.setOnClickListener(v -> { drawerLayout.closeDrawer(GravityCompat.START); replaceFragment(new Promo_codes_fragment()); });
        linRedeemPoints.setOnClickListener(v -> { drawerLayout.closeDrawer(GravityCompat.START); replaceFragment(new Withdraw_points_fragment()); });

        bottomNavigationView.setOnItemSelectedListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.nav_earn) {
                GoToStep3();
            } else if (itemId == R.id.nav_giveaways) {
                replaceFragment(new All_CoReg_giveaway_fragment());
            } else if (itemId == R.id.nav_shop) {
                replaceFragment(new Shop_and_earn_cashback_fragment());
            } else if (itemId == R.id.nav_profile) {
                replaceFragment(new Menu_profile_fragment());
            } else if (itemId == R.id.nav_chests) {
                replaceFragment(new Loot_chest_reward_fragment());
            }
            return true;
        });

        // The game offer wall's how-it-works pages, shown over the page from the "play and earn" button.
        vpPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        btnAdjoe.setOnClickListener(v -> {
            vpPager.setCurrentItem(0);
            viewPagerHowItWorkAdjoe.setVisibility(View.VISIBLE);
        });
        btnNext.setOnClickListener(v -> {
            if (vpPager.getCurrentItem() < vpPager.getAdapter().getCount() - 1) {
                vpPager.setCurrentItem(vpPager.getCurrentItem() + 1);
            } else {
                viewPagerHowItWorkAdjoe.setVisibility(View.GONE);
            }
        });
        imgClose.setOnClickListener(v -> frDialogContestInfo.setVisibility(View.GONE));

        if (savedInstanceState == null) {
            // The first page: a task's page (Step2_head) or a push message's target (start screen).
            Intent intent = getIntent();
            String page = intent.getStringExtra("page");
            ShowMessage(intent.getStringExtra("title"), intent.getStringExtra("body"));
            OpenPage(page == null || page.isEmpty() ? intent.getStringExtra("target") : page);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingTarget != null) OpenPage(pendingTarget);
        pendingTarget = null;
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        interstitialAd.destroy();
        super.onDestroy();
    }

    /** A push message's title and body, in the information dialog. */
    private void ShowMessage(String title, String body) {
        if (body != null && !body.isEmpty() && !body.equals("null")) {
            tvTextDialog.setText(title == null || title.equals("null") ? body : title + "\n" + body);
            frDialogContestInfo.setVisibility(View.VISIBLE);
        }
    }

    /** Opens the page a task or a push message names; any other name opens the earn page. */
    private void OpenPage(String page) {
        if (page == null) page = "";
        if (page.equals(getString(R.string.giveaway_string))) {
            replaceFragment(new All_CoReg_giveaway_fragment());
            return;
        }
        if (page.equals(getString(R.string.verify_your_email)) || page.equals(getString(R.string.verify_your_phone))) {
            replaceFragment(new Verify_your_account_fragment());
            return;
        }
        OpenEarnPage(page.equals(getString(R.string.complete_your_profile)));
    }

    /** The earn page (Step3.Step3_start_activity), the signed-in area's first page. */
    public void GoToStep3() {
        OpenEarnPage(false);
    }

    /**
     * Opens the earn page; with getUrl it opens the marketing-research profile once (its "get_url"
     * argument).
     */
    private void OpenEarnPage(boolean getUrl) {
        bottomNavigationView.getMenu().findItem(R.id.nav_earn).setChecked(true);
        // Covered by the preloader until it has loaded (it calls HidePreloader).
        Bundle args = new Bundle();
        args.putString("get_url", String.valueOf(getUrl));
        Step3_start_activity fragment = new Step3_start_activity();
        fragment.setArguments(args);
        imgPreloader.setVisibility(View.VISIBLE);
        replaceFragment(fragment);
    }

    /** Shows the fragment in the page host; the page it replaces comes back with onBackPressed. */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction().replace(R.id.fr_fragment_host, fragment);
        if (fm.findFragmentById(R.id.fr_fragment_host) != null) transaction.addToBackStack(null);
        transaction.commit();
    }

    /** Shows the fragment over the current page, which stays below it. */
    public void addFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().add(R.id.fr_fragment_host, fragment, tag).addToBackStack(tag).commit();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    public void ShowLoader() {
        frLoading.setVisibility(View.VISIBLE);
    }

    public void HideLoader() {
        frLoading.setVisibility(View.GONE);
    }

    public void HidePreloader() {
        imgPreloader.setVisibility(View.GONE);
    }

    /**
     * The pages' menu button: opens the drawer (or closes it when open); the callback runs when the
     * drawer has closed.
     */
    public void closeDrawer(CallbackInterface callback) {
        drawerCallback = callback;
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    public void FinishActivity() {
        finish();
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The account's e-mail, whether it is verified, and its level, at the top of the drawer. */
    public void SetUserDataDrawerMenu(String email, boolean isEmailVerified, String level) {
        tvMailDrawer.setText(email);
        tvStatusDrawer.setText(isEmailVerified ? R.string.email_verified : R.string.email_not_verified);
        tvLevel.setText(level);
    }

    /** Explains a contest tab ("week", "month", "surveys", "referral") or a chest or video tile. */
    public void InfoDialog(String key) {
        int text;
        if (key.equalsIgnoreCase(getString(R.string.watch_video_string))) {
            text = R.string.info_watch_video;
        } else if (key.toLowerCase().contains("chest")) {
            text = R.string.info_chest;
        } else if (key.equals("month")) {
            text = R.string.info_contest_month;
        } else if (key.equals("surveys")) {
            text = R.string.info_contest_surveys;
        } else if (key.equals("referral")) {
            text = R.string.info_contest_referral;
        } else {
            text = R.string.info_contest_week;
        }
        tvTextDialog.setText(text);
        frDialogContestInfo.setVisibility(View.VISIBLE);
    }

    /** Hides the earn tab's badge once no chest can be opened. */
    public void HideBadge() {
        bottomNavigationView.removeBadge(R.id.nav_earn);
    }

    /** The game offer wall's button is hidden for restricted accounts (1). */
    public void HideAdjoeButton(int isAdjoeRestricted) {
        btnAdjoe.setVisibility(isAdjoeRestricted == 1 ? View.GONE : View.VISIBLE);
    }

    public void RateApp() {
        Support_class.OpenBrowser("https://play.google.com/store/apps/details?id=com.landavex", mContext);
    }

    /** Asks again for the tracking consent (GDPR) with the consent prompt. */
    public void ResetInfoGDPR() {
        startActivity(new Intent(mContext, HTVPrompyFragment.class));
    }

    /** Whether the user allows the sale of personal data (CCPA); stored in the Consent_status file. */
    public boolean isCCPA() {
        return getSharedPreferences("Consent_status", 0).getBoolean("ccpa_agreed", true);
    }

    /** The CCPA choice: switches between allowing and opting out of the sale of personal data. */
    public boolean privacyButtonClicked() throws DialogNotReadyException {
        boolean agreed = !isCCPA();
        getSharedPreferences("Consent_status", 0).edit().putBoolean("ccpa_agreed", agreed).apply();
        ConsentGoog();
        return agreed;
    }

    /** Hands the user's consent (GDPR tracking consent, CCPA choice) to the ad SDK. */
    public void ConsentGoog() {
        AppLovinPrivacySettings.setHasUserConsent(Tracker.isConsentGranted(), mContext);
        AppLovinPrivacySettings.setDoNotSell(!isCCPA(), mContext);
    }

    public boolean IsAdsCanShow() {
        return interstitialAd.isReady();
    }

    /** Shows an ad if one is ready (true); the callback runs after the user has closed it. */
    public boolean ShowApplovinAd(CallbackInterface callback) {
        if (!interstitialAd.isReady()) {
            interstitialAd.loadAd();
            return false;
        }
        adCallback = callback;
        interstitialAd.showAd();
        return true;
    }

    public void ShowAyetOfferwall() {
        AyetSdk.showOfferwall(getApplication(), "YOUR_AYET_ADSLOT");
    }

    public void OfferToroOfferWallShow() {
        OffersInit.getInstance().create(this, "YOUR_OFFERTORO_APP_ID", "YOUR_OFFERTORO_SECRET_KEY", getSharedPreferences("loot_up", 0).getString("user_id", ""));
        OffersInit.getInstance().showOfferWall(this);
    }

    private final MaxAdListener adListener = new MaxAdListener() {
        @Override
        public void onAdLoaded(MaxAd ad) { }

        @Override
        public void onAdDisplayed(MaxAd ad) { }

        @Override
        public void onAdHidden(MaxAd ad) {
            interstitialAd.loadAd();
            if (adCallback != null) {
                CallbackInterface callback = adCallback;
                adCallback = null;
                callback.MakeRequestCallBack();
            }
        }

        @Override
        public void onAdClicked(MaxAd ad) { }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) { }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            interstitialAd.loadAd();
            if (adCallback != null) {
                CallbackInterface callback = adCallback;
                adCallback = null;
                callback.MakeRequestCallBack();
            }
        }
    };
}
