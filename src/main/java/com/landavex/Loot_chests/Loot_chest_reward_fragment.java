/*
 * Drives the loot-chest screen: it fetches the user's chest and leveling data, fills the daily or
 * offer chest panel, the level progress bar and the recent-chest strip, and lets the user open a
 * chest or claim a level-up. Each of the three data actions (loading, opening, level claim) passes
 * through the same gate: its name is stored in methodCallback, Support_class.isTokenExpired is
 * called with callbackInterface, and the action runs directly only when that check returns false;
 * otherwise the callback dispatches on methodCallback. GetChestData feeds LevelingData and then
 * exactly one of the three panel setters, chosen by level and by chestType. Opening a chest or
 * claiming a level shows a congratulation dialog that calls RequestData again, so the screen is
 * rebuilt from fresh server data after each claim. One shared CountDownTimer drives the visible
 * countdown and reloads data when it ends.
 */
package com.landavex.Loot_chests;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.FacebookSdk;
import com.landavex.Container_after_login_acivity;
import com.landavex.Loot_chests.Adapters.Adapter_list_last_teen_chests;
import com.landavex.Loot_chests.Models.Chest_model.Data;
import com.landavex.Loot_chests.Models.Chest_model.LevelingData;
import com.landavex.Loot_chests.Models.Chest_model.LandavexChestsModel;
import com.landavex.Loot_chests.Models.Claim_reward.RewardTier;
import com.landavex.Loot_chests.Models.Chest_model.UserLootChestsHistory;
import com.landavex.Loot_chests.Models.Claim_chest.ClaimChestsModel;
import com.landavex.Loot_chests.Models.Claim_reward.ClaimRewardModel;
import com.landavex.Menu_profile.Menu_profile_fragment;
import com.landavex.Points_history.Points_history_fragment;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support.RX_requests;
import com.landavex.Support_class;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Fragment hosted by Container_after_login_acivity. Every cast of mContext to that activity
 * assumes the fragment is attached to it, and the loader, drawer, badge and fragment replacement
 * are all reached through that cast. ButterKnife binds the views in onCreateView, so no bound
 * field may be touched before that call.
 */
public class Loot_chest_reward_fragment extends Fragment {
    @BindView(R.id.img_my_account)
    ImageView imgMyAccount;
    @BindView(R.id.lin_wallet)
    LinearLayout linWallet;
    @BindView(R.id.tv_wallet_value)
    TextView tvWallet;
    @BindView(R.id.tv_daily_chest)
    TextView tvDailyChest;
    @BindView(R.id.tv_offer_chest)
    TextView tvOfferChest;
    @BindView(R.id.img_tick)
    ImageView imgTick;
    @BindView(R.id.fr_closed)
    FrameLayout frClosed;
    @BindView(R.id.tv_current_level)
    TextView tvCurrentLevel;
    @BindView(R.id.tv_current_level_name)
    TextView tvCurrentLevelName;
    @BindView(R.id.tv_lot_chest_tier)
    TextView tvLootChestTier;
    @BindView(R.id.lin_closed)
    LinearLayout linClosedChest;
    @BindView(R.id.tv_min_level)
    TextView tvMinLevel;
    @BindView(R.id.tv_need_level)
    TextView tvNeedLevel;
    @BindView(R.id.tv_opening_chest)
    TextView tvOpeningChest;
    @BindView(R.id.tv_points_left)
    TextView tvPointsLeft;
    @BindView(R.id.tv_next_level)
    TextView tvNextLevel;
    @BindView(R.id.tv_next_level_name)
    TextView tvNextLevelName;
    @BindView(R.id.tv_cur_level)
    TextView tvCurLevel;
    @BindView(R.id.tv_current_level_info_block)
    TextView tvCurrentLevelInfoBlock;
    @BindView(R.id.tv_points_percent)
    TextView tvPointsPercent;
    @BindView(R.id.tv_points_percent_name)
    TextView tvPointsPercentName;
    @BindView(R.id.seekBar_levels)
    SeekBar seekBarLevels;
    @BindView(R.id.tv_text_next_level)
    TextView tvTextNextLevel;
    @BindView(R.id.tv_text_offer_chest)
    TextView tvTextOfferChest;
    @BindView(R.id.tv_points_reward)
    TextView tvPointsReward;
    @BindView(R.id.btn_view_all_tiers)
    Button btnViewAllTiers;
    @BindView(R.id.img_jeverly)
    ImageView imgJevel;
    @BindView(R.id.fr_jevel_container)
    FrameLayout frJevelContainer;
    @BindView(R.id.fr_tick)
    FrameLayout frTick;
    @BindView(R.id.lin_can_open)
    LinearLayout linCanOpenInfo;
    @BindView(R.id.lin_available)
    LinearLayout linAvailable;
    @BindView(R.id.tv_reward_level)
    TextView tvRewardLevel;
    @BindView(R.id.lin_timer_to_next_open)
    LinearLayout linTimerToNextOpen;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.btn_explore_loot_chest)
    Button btnExploreLootChest;
    @BindView(R.id.textView143)
    TextView tvHeadText;
    @BindView(R.id.img_arrow_left)
    ImageView imgArrowLeft;
    @BindView(R.id.img_arrow_right)
    ImageView imgArrowRight;
    @BindView(R.id.rec_list_last_teen_chests)
    RecyclerView recListLastTeenChests;
    @BindView(R.id.tv_earned_points_new)
    TextView tvEarnedPointsNew;
    @BindView(R.id.lin_offer_chest_info)
    LinearLayout linOfferChestInfo;
    @BindView(R.id.lin_header_last_chest)
    LinearLayout linLastChest;
    @BindView(R.id.img_green_line)
    ImageView imgGreenLine;
    @BindView(R.id.lin_list_last_chests_container)
    LinearLayout linListLastChestsContainer;
    @BindView(R.id.tv_count_last_chests)
    TextView tvCountLastChests;
    @BindView(R.id.lin_multiplier)
    LinearLayout linMultiplier;
    @BindView(R.id.tv_percent_multiplier)
    TextView tvPercentMultiplier;
    @BindView(R.id.tv_closed)
    TextView tvClosed;
    @BindView(R.id.tv_text_timer)
    TextView tvTimerMultiplier;

    /**
     * Inflated once and kept across onCreateView calls, so returning to this fragment reuses the
     * same view tree and rebinds it instead of inflating a new one.
     */
    private View fragmentView;
    private Context mContext;
    /**
     * Recreated on every successful chest-data response. It and listLastTeenChests are replaced
     * together, never changed in place.
     */
    private Adapter_list_last_teen_chests adapterListLastTeenChests;
    /**
     * Chest history of the second chest profile (index 1). Its size drives the count label, the
     * scroll arrows, the visibility of the history block and the closed state of the offer panel.
     */
    private List<UserLootChestsHistory> listLastTeenChests = new ArrayList<>();
    /**
     * Selected tab: "1" for the daily chest, "2" for the offer chest. It is sent with the
     * open-chest request, decides which panel GetChestData fills, and picks the Daily or Offer
     * label in the claim dialog.
     */
    private String chestType = "1";
    /**
     * Result of the latest token-expiry check; an action runs directly only while this is false.
     */
    private boolean isExp = true;
    private Data globalData = null;
    /**
     * Response of the last level claim. Both level-up dialogs read it, so it must be set before
     * either is shown, as UpdateLevelingData does before it calls LevelingData.
     */
    private ClaimRewardModel globalDataClaimNewLevel = null;
    /**
     * Name of the action that callbackInterface re-runs. Each caller writes it right before the
     * token check, so the callback repeats the action that triggered the check; a value outside
     * the switch cases does nothing.
     */
    private String methodCallback = "GetChestData";
    /**
     * Single countdown shared by the daily next-open timer and the offer multiplier timer.
     * TimerToNextOpenData cancels any running one before it starts another, and onDestroy cancels
     * it so its onFinish cannot request data after the fragment is gone.
     */
    private CountDownTimer mCountDownTimer;


    /**
     * Dispatches on methodCallback when Support_class.isTokenExpired or the drawer close invokes
     * it. The Close_menu case only restores the menu icon that the menu click swapped for a close
     * cross.
     */
    CallbackInterface callbackInterface = () -> {
        switch (methodCallback) {
            case "GetChestData":
                GetChestData();
                break;
            case "ClaimChest":
                ClaimChest();
                break;
            case "UpdateLevelingData":
                UpdateLevelingData();
                break;
            case "Close_menu":
                this.imgMenu.setImageResource(R.drawable.menu_icon);
                break;
            default:
        }
    };

    @BindView(R.id.img_menu)
    ImageView imgMenu;
    @BindView(R.id.fr_chests)
    FrameLayout frChests;
    @BindView(R.id.textView164)
    ImageView tvResetChestOpen;
    /**
     * Set to true the first time the claim thumb is installed and never reset, so the claim thumb
     * and its 50 px offset are applied at most once per fragment instance.
     */
    private boolean isOffsetChanged=false;
    /**
     * Shake played on the closed chest; the chest is claimed only from the animation's end
     * listener.
     */
    private Animation animShake;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // The null check keeps one view for the whole life of the fragment; ButterKnife.bind below
        // still runs every time so the bound fields point at that view.
        if (fragmentView == null) fragmentView = inflater.inflate(R.layout.loot_chest_reward_fragment_layout, container, false);

        ButterKnife.bind(this, fragmentView);
        // The context comes from the inflated view, which is the hosting activity here. The loader
        // shown next is hidden by the response handlers of GetChestData.
        mContext = fragmentView.getContext();
        ((Container_after_login_acivity) mContext).ShowLoader();
        animShake = AnimationUtils.loadAnimation(mContext, R.anim.shake_animation);


        // Tapping the menu shows a close cross and asks the activity to close the drawer with
        // callbackInterface. methodCallback is set first so that the callback's Close_menu case
        // puts the menu icon back.
        imgMenu.setOnClickListener(v -> {
            methodCallback = "Close_menu";
            imgMenu.setImageResource(R.drawable.ic_close_cross);
            ((Container_after_login_acivity) mContext).closeDrawer(callbackInterface);
        });

        // Colors characters 0 to 15 of the heading with the given green.
        Support_class.SpanText(tvHeadText, "#4BB127", 0, 15);
        // Recent chests scroll sideways in one row; nested scrolling is turned off so the list
        // takes no part in the parent's nested scroll.
        recListLastTeenChests.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)); // Set layout manager to position the items
        recListLastTeenChests.setNestedScrollingEnabled(false);

        // Offer-chest explanation text. A clickable, underlined span over a fixed character range
        // opens the help article in a browser.
        SpannableString string = new SpannableString("Receive an Offer Loot Chest after completing any eligible survey, offer, or video redemption. Each Offer Loot Chest will contain Prizio Points prizes, or a Percentage Boost on your next eligible completion. Points prizes are automatically added to your points balance immediately. Percentage boosts, which are valid for 24 hours, are added to your next completion of any eligible task.\n" +
                "** Exclusions: Video Redemptions < 500 Hideout Points, 3rd party offerwalls, play games, & freebies. Learn more about Loot Chests.");


        // The span's start and end offsets index into the string above, so editing that text moves
        // the link. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        string.setSpan(new ClickableSpan() {
                            @Override public void onClick(@NonNull View widget) {
                                Support_class.OpenBrowser("https://help.example/hc/en-us/articles/17616847034388-Loot-Chests-Rewards-Tiers-FAQ",mContext);
                            }
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(true);
                            }
                        }

                , 487, 516, 33);
        tvTextOfferChest.setText(string);
        // LinkMovementMethod is what lets the ClickableSpan react to taps; the transparent
        // highlight hides the selection color while the link is pressed.
        tvTextOfferChest.setMovementMethod(LinkMovementMethod.getInstance());
        tvTextOfferChest.setHighlightColor(Color.TRANSPARENT);



        // Profile and wallet taps replace this fragment through the activity.
        imgMyAccount.setOnClickListener(view -> {
            ((Container_after_login_acivity) mContext).replaceFragment(new Menu_profile_fragment());
        });

        linWallet.setOnClickListener(view -> {
            ((Container_after_login_acivity) mContext).replaceFragment(new Points_history_fragment());
        });

        // Switching tabs recolors the two labels and reloads data. chestType is set before
        // RequestData runs, because the response handler reads it to pick the panel.
        tvDailyChest.setOnClickListener(view -> {
            chestType="1";
            tvOfferChest.setTextColor(Color.BLACK);
            tvOfferChest.setBackgroundResource(android.R.color.transparent);
            tvDailyChest.setTextColor(Color.WHITE);
            tvDailyChest.setBackgroundResource(R.drawable.back_button_green);
            RequestData();
        });

        tvOfferChest.setOnClickListener(view -> {
            chestType="2";
            tvDailyChest.setTextColor(Color.BLACK);
            tvDailyChest.setBackgroundResource(android.R.color.transparent);
            tvOfferChest.setTextColor(Color.WHITE);
            tvOfferChest.setBackgroundResource(R.drawable.back_button_green);
            RequestData();
        });

        // Plays the shake on the closed chest and claims only when the animation ends.
        // setAnimationListener replaces the previous listener, so each tap installs the same
        // handler again rather than stacking handlers.
        tvOpeningChest.setOnClickListener(v -> {
            animShake.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    ((Container_after_login_acivity) mContext).ShowLoader();
                    // The loader shown just above is hidden by ClaimChest's response handlers.
                    methodCallback = "ClaimChest";
                    isExp = Support_class.isTokenExpired(mContext, callbackInterface);
                    if (!isExp) {
                        ClaimChest();
                    }


                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            linClosedChest.startAnimation(animShake);
        });


        btnViewAllTiers.setOnClickListener(view -> {
            ((Container_after_login_acivity) mContext).replaceFragment(new Loot_chest_reward_tiers_fragment());
        });

        btnExploreLootChest.setOnClickListener(view -> {
            ((Container_after_login_acivity) mContext).replaceFragment(new Explore_loot_chests_fragment());
        });
        // First load, using whatever chestType holds; on a new fragment that is "1", the daily
        // tab.
        RequestData();
        return fragmentView;
    }

    /**
     * Entry point for every refresh: it names GetChestData as the pending action, then loads
     * directly unless the token check reports expiry. It does not show the loader; callers that
     * want it show it first.
     */
    private void RequestData() {
        methodCallback = "GetChestData";
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
        if (!isExp) {
            GetChestData();
        }
    }

    /**
     * Requests the level claim, stores the response in globalDataClaimNewLevel and shows it
     * through LevelingData (whose congratulation dialog hides the loader). A status other than
     * "ok" only hides the loader.
     */
    private void UpdateLevelingData() {
        ((Container_after_login_acivity) mContext).ShowLoader();
        try {
            RX_requests.UpdateLevelingDataChest(mContext)
                    .subscribe(new Observer<ClaimRewardModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Called when subscribed to the Observable
                        }

                        @Override
                        public void onNext(ClaimRewardModel response) {
                            // Called when data is received from the Observable
                            if (response.getDetails().getStatus().equalsIgnoreCase("ok")) {
                                try {
                                    globalDataClaimNewLevel=response;
                                    // The tier flag decides which dialog LevelingData opens. The
                                    // tier-up dialog wins over the plain level dialog, and both
                                    // then reload chest data.
                                    boolean isTierUp = response.getData().getIsNeedToShowTierData();
                                    LevelingData(response.getData().getLevelingData(), true, isTierUp);

                                } catch (Exception e) {
                                    // A failure while reading the claim response or updating the
                                    // views ends here and is only logged.
                                    Log.i("LevelingData", e.getMessage());
                                }
                            } else {
                                ((Container_after_login_acivity) mContext).HideLoader();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Called when an error occurs
                            Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                            ((Container_after_login_acivity) mContext).HideLoader();
                        }

                        @Override
                        public void onComplete() {
                            // Called when the Observable completes
                        }
                    });
        } catch (Exception e) {
            // Reached only for exceptions thrown while the request is created or subscribed; the
            // loader shown at the start is not hidden on this path.
            Log.i("TAG", String.valueOf(e));
            Log.i("RefreshToken", "Class name --- GetAllOffers response error all global" + e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }


    /**
     * Writes the leveling numbers into the progress block, sets the slider thumb, and can open a
     * level-up dialog. It is called with both flags false after every chest-data load and with
     * needShow true after a level claim. Each call installs a new touch listener on the slider in
     * place of the old one.
     */
    private void LevelingData(LevelingData res, boolean needShow, boolean needToShowTier) {

        // The slider cannot be dragged: every touch is consumed, and a press and release on the
        // thumb at the same x position counts as a tap that claims the next level. Example: down
        // at x 120.0 inside the thumb and up at 120.0 gives a difference of 0, below eps, so the
        // claim runs; up at 120.5 does not.
        seekBarLevels.setOnTouchListener(new View.OnTouchListener() {
            // variable to save position of thumb when user puts finger on SeekBar
            float prev_x = Float.MIN_VALUE;
            // variable that defines whether there has been a move of thumb
            // this is useful when user presses somewhere else to SeekBar
            float eps = 0.001f;

            public boolean onTouch(View v, MotionEvent event) {
                // Get the thumb from SeekBar which is of Drawable type
                Drawable thumb = seekBarLevels.getThumb();
                // Check if ACTION_DOWN is performed against the thumb bounds
                if (event.getAction() == MotionEvent.ACTION_DOWN && event.getX( ) >= thumb.getBounds().left
                        && event.getX( ) <= thumb.getBounds().right && event.getY( ) >= thumb.getBounds().top
                        && event.getY( ) <= thumb.getBounds().bottom) {
                    // Save the pivot position
                    prev_x = event.getX( );
                }

                // Check if ACTION_UP is performed against the thumb bounds
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A release counts only when it falls inside the thumb's bounds and, by the
                    // next check, at the press position. If the press was outside the thumb,
                    // prev_x still holds Float.MIN_VALUE, a tiny positive number, so only a
                    // release within 0.001 of x zero could match.
                    if (event.getX() >= thumb.getBounds().left &&
                            event.getX() <= thumb.getBounds().right &&
                            event.getY() >= thumb.getBounds().top &&
                            event.getY() <= thumb.getBounds().bottom) {
                        // If there is no move in position of thumb, that means user has clicked on specific place
                        if (Math.abs(event.getX() - prev_x) < eps) {
                            Log.d("here", "clicked on place");
                            // Level claims go through the same token gate as the other requests.
                            methodCallback = "UpdateLevelingData";
                            isExp = Support_class.isTokenExpired(mContext, callbackInterface);
                            if (!isExp) {
                                UpdateLevelingData();
                            }
                        }
                    }
                    // Reset pivot point for next movement
                    prev_x = Float.MIN_VALUE;
                    return true;
                }
                // Returning true for every event keeps the SeekBar's own touch handling from
                // moving the progress.
                return true;
            }
        });


        Log.i("LevelingData_method", String.valueOf(needShow));
        try {
            // Tier-up takes priority. When both flags are false, as after a plain data load, no
            // dialog opens. Dialog errors are caught so the labels below are still filled.
            if (needToShowTier){
                CongratsDialogUpTierData();

            }else if (needShow){
                CongratsDialogNewSimpleLevel();
            }
        } catch (Exception e) {
            Log.i("LevelingData_method", e.getMessage());
        }

        // Values are cast to int, which truncates, so 12.9 points earned shows as 12. Points left
        // is rounded up first, so 12.1 shows as 13.
        tvTextNextLevel.setText("Next Level "+String.valueOf((int)res.getNextLevel())+" Reward:");
        tvPointsReward.setText(String.valueOf((int)res.getNextLevelReward())+" Points");
        tvCurrentLevel.setText(String.valueOf(res.getCurrentLevel()));
        tvNextLevel.setText(String.valueOf((int)res.getNextLevel()));
        tvEarnedPointsNew.setText(String.valueOf((int)res.getPointsEarned())+" Points");
                tvPointsLeft.setText(String.valueOf((int) Math.ceil(res.getPointsLeft()))+" Points");
        tvRewardLevel.setText(String.valueOf((int)res.getNextLevelReward())+" Points");
        // The bar runs from 0 to the points at which the next level starts, and progress is capped
        // at that maximum: 1500 earned with the next level at 1000 fills the bar at 1000.
        seekBarLevels.setMax((int)res.getNextLevelStartOn());
        if (res.getPointsEarned()>=res.getNextLevelStartOn()){
            seekBarLevels.setProgress((int)res.getNextLevelStartOn());
        }else {
            seekBarLevels.setProgress((int)res.getPointsEarned());
        }

        // The claim thumb with offset 50 is installed the first time a level-up is available.
        // After that isOffsetChanged stays true, so while level-up remains available neither
        // branch runs and the current thumb stays. When level-up is not available, the default
        // thumb with offset 100 is set on every call.
        if (res.isUserCanLevelUp()&& !isOffsetChanged){
            seekBarLevels.setThumb(mContext.getDrawable(R.drawable.claim));
            Log.i("offset_thumb", String.valueOf(seekBarLevels.getThumbOffset()));
            if (!isOffsetChanged){
                isOffsetChanged=true;
                seekBarLevels.setThumbOffset(50);
                Log.i("offset_thumb1", String.valueOf(seekBarLevels.getThumbOffset()));
            }

        }else if (!res.isUserCanLevelUp()){
            seekBarLevels.setThumb(mContext.getDrawable(R.drawable.custom_thumb));
            seekBarLevels.setThumbOffset(100);
            Log.i("offset_thumb3", String.valueOf(seekBarLevels.getThumbOffset()));
        }

    }
    private void LogLevelAppsflyer(String name_level) {
        Log.i("level_apps", name_level);
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("reached_level_", name_level);

        AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(), "reached_level_"+name_level, eventValues, new AppsFlyerRequestListener() {
            @Override
            public void onSuccess() {
                Log.d("level_AFInAppEventType", "Event sent successfully");
            }

            @Override
            public void onError(int i, @NonNull String s) {
                Log.d("level_AFInAppEventType", "Event failed to be sent:\n" +
                        "Error code: " + i + "\n"
                        + "Error description: " + s);
            }
        });
    }
    private void CloseChest() {

        String token = Support_class.GetKey(mContext);
        String url = mContext.getString(R.string.head_url)+"landavex-chests-give-chest";
        AndroidNetworking.post(url)
                .addHeaders("Authorization", "Bearer " + token)
                .addHeaders("appVersion", "11.1")
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                    Toast.makeText(mContext, "Chest closed", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                        Log.i("LOG", String.valueOf(anError));

                    }
                });
    }

    /**
     * Loads chest and leveling data and rebuilds the whole screen from it. The loader is hidden
     * after any response, whatever its status, and after an error.
     */
    private void GetChestData() {
        Log.i("RefreshToken", "Class name --- GetAllOffers start");
        try {

            RX_requests.GetChestData(mContext).subscribe(new Observer<LandavexChestsModel>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Called when subscribed to the Observable
                }

                @Override
                public void onNext(LandavexChestsModel response) {
                    // Called when data is received from the Observable

                    if (response.getDetails().getStatus().equalsIgnoreCase("ok")) {
                        // A status other than ok leaves the screen as it was and only hides the
                        // loader.
                        Data res = response.getData();
                        globalData = res;
                        // History always comes from the second profile, whichever tab is selected,
                        // and the adapter is recreated around the new list each time.
                        listLastTeenChests = res.getChestProfiles().get(1).getUserLootChestsHistory();
                        tvCountLastChests.setText(String.valueOf(listLastTeenChests.size()) + " Loot Chest");
                        adapterListLastTeenChests = new Adapter_list_last_teen_chests(mContext, listLastTeenChests);
                        recListLastTeenChests.setAdapter(adapterListLastTeenChests);
                        adapterListLastTeenChests.notifyDataSetChanged();

                        // Arrows appear only with more than five entries: six shows them, five
                        // hides them.
                        if (listLastTeenChests.size() > 5) {
                            imgArrowRight.setVisibility(View.VISIBLE);
                            imgArrowLeft.setVisibility(View.VISIBLE);
                        } else {
                            imgArrowLeft.setVisibility(View.GONE);
                            imgArrowRight.setVisibility(View.GONE);
                        }

                        // An empty history hides the whole recent-chests block, including its
                        // header and divider line.
                        if (listLastTeenChests.size() == 0) {
                            linLastChest.setVisibility(View.GONE);
                            imgGreenLine.setVisibility(View.GONE);
                            linListLastChestsContainer.setVisibility(View.GONE);
                        } else {
                            linLastChest.setVisibility(View.VISIBLE);
                            imgGreenLine.setVisibility(View.VISIBLE);
                            linListLastChestsContainer.setVisibility(View.VISIBLE);
                        }
                        try {
                            LevelingData levelingData = res.getLevelingData();
                            // Both flags are false, so a plain data load never opens a level-up
                            // dialog.
                            LevelingData(levelingData, false, false);
                        } catch (Exception e) {
                            Log.i("LevelingData", e.getMessage());
                        }
                        // Level 0 with the first profile marked as not leveled shows the locked
                        // panel on either tab. Otherwise chestType picks the daily or the offer
                        // panel.
                        if (res.getLevelingData().getCurrentLevel() == 0 && res.getChestProfiles().get(0).getChestStatement().getIsNotLeveled()) {
                            SetZeroLevel(res);
                        } else if (chestType.equalsIgnoreCase("1")) {
                            SetDailyChestDataLevel(res);
                        } else {
                            SetOfferChestData(res);
                        }
                        // The wallet is updated only for an "ok" status.
                        tvWallet.setText(String.valueOf(res.getWallet().getAmount()));
                    }
                    ((Container_after_login_acivity) mContext).HideLoader();
                }

                @Override
                public void onError(Throwable e) {
                    // Called when an error occurs
                    Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                    ((Container_after_login_acivity) mContext).HideLoader();
                }

                @Override
                public void onComplete() {
                    // Called when the Observable completes
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while the request is created or subscribed reach here; the
            // loader is not hidden on this path.
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Opens a chest of the selected type. On an ok status it shows the reward dialog, which itself
     * reloads chest data, and hides the activity's badge when the response says no further chest
     * can be opened. The loader is hidden for every response and on error.
     */
    private void ClaimChest() {
            try {
                RX_requests.OpenChest(mContext,chestType)
                        .subscribe(new Observer<ClaimChestsModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Called when subscribed to the Observable
                            }

                            @Override
                            public void onNext(ClaimChestsModel response) {
                                // Called when data is received from the Observable
                                Log.i("RefreshToken", "Class name --- GetAllOffers response" + response);
                                // Any other status falls through to hiding the loader, with no
                                // message shown.
                                if (response.getDetails().getStatus().equalsIgnoreCase("ok")) {
                                    com.landavex.Loot_chests.Models.Claim_chest.Data res = response.getData();

                                    CongratsDialogDaily(res);
                                    if (!response.getData().isChestCanBeOpened()){
                                        ((Container_after_login_acivity) mContext).HideBadge();

                                    }

                                }
                                ((Container_after_login_acivity) mContext).HideLoader();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Called when an error occurs
                                Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                                ((Container_after_login_acivity) mContext).HideLoader();
                            }

                            @Override
                            public void onComplete() {
                                // Called when the Observable completes
                            }
                        });
            } catch (Exception e) {
                Log.i("TAG", String.valueOf(e));
            }

    }

    /**
     * Locked state for users at level 0. The chest area and tick are hidden, the tier labels read
     * Unavailable in grey, and the first reward tier of the first profile gives the level needed
     * to unlock. That tier list must not be empty, since get(0) would throw.
     */
    private void SetZeroLevel(Data res) {
        linAvailable.setVisibility(View.GONE);
        frChests.setVisibility(View.GONE);
        linCanOpenInfo.setVisibility(View.VISIBLE);
        linOfferChestInfo.setVisibility(View.GONE);
        frTick.setVisibility(View.GONE);

        tvCurrentLevelName.setText("Unavailable");
        tvCurrentLevelInfoBlock.setText("Unavailable ");

        tvCurLevel.setText("Level " + String.valueOf(res.getLevelingData().getCurrentLevel()));
        tvLootChestTier.setText("Unavailable");


        tvLootChestTier.setTextColor(Color.parseColor("#9F9F9F"));

        tvMinLevel.setText(res.getChestProfiles().get(0).getRewardTiers().get(0).getLevelFrom() + " Levels");
        tvNeedLevel.setText("Level " + res.getChestProfiles().get(0).getRewardTiers().get(0).getLevelFrom() + " ");
        tvNextLevelName.setText(res.getChestProfiles().get(0).getRewardTiers().get(0).getName() + " ");
    }

    /**
     * Fills the daily panel from the first profile. When the chest can be opened it shows the
     * closed chest and the open button; otherwise it shows the last win on an opened chest and
     * starts the countdown to the next opening.
     */
    private void SetDailyChestDataLevel(Data res) {
        SetInfoBlockData(res);
        linCanOpenInfo.setVisibility(View.GONE);
        // Runs after SetInfoBlockData, so this fixed text replaces the tier starting level that
        // SetInfoBlockData wrote.
        tvMinLevel.setText("1 Levels");
        linOfferChestInfo.setVisibility(View.GONE);
        if (res.getChestProfiles().get(0).getChestStatement().getIsCanBeOpened()) {
            tvClosed.setVisibility(View.GONE);
            frChests.setVisibility(View.VISIBLE);
            linClosedChest.setVisibility(View.VISIBLE);
            linClosedChest.setBackgroundResource(R.drawable.closed_chest);
            tvPointsPercent.setVisibility(View.GONE);
            tvPointsPercentName.setVisibility(View.GONE);
            tvOpeningChest.setVisibility(View.VISIBLE);
            linAvailable.setVisibility(View.VISIBLE);
            linTimerToNextOpen.setVisibility(View.GONE);
        } else {
            linClosedChest.setVisibility(View.VISIBLE);
            tvClosed.setVisibility(View.GONE);
            linAvailable.setVisibility(View.GONE);
            frChests.setVisibility(View.VISIBLE);
            tvPointsPercent.setVisibility(View.VISIBLE);
            tvPointsPercentName.setVisibility(View.VISIBLE);
            tvOpeningChest.setVisibility(View.GONE);
            linTimerToNextOpen.setVisibility(View.VISIBLE);
            // Value and reward text are joined with no separator between them.
            tvPointsPercent.setText(res.getChestProfiles().get(0).getChestStatement().getLatestWin().getValue() + res.getChestProfiles().get(0).getChestStatement().getLatestWin().getRewardText());
            tvPointsPercentName.setText(String.valueOf(res.getChestProfiles().get(0).getChestStatement().getLatestWin().getRewardSubText()));
            // The opened-chest image has an active variant that is used while an offer is active.
            if (res.getChestProfiles().get(0).getChestStatement().getIsOfferActive()) {
                linClosedChest.setBackgroundResource(R.drawable.open_chest_active);
            } else {
                linClosedChest.setBackgroundResource(R.drawable.open_chest);
            }
            // nextOpenIn holds whole seconds as text. It is trimmed, parsed and turned into
            // milliseconds, so " 90 " becomes 90000; a non-numeric value makes parseInt throw
            // NumberFormatException.
            TimerToNextOpenData(Integer.parseInt((res.getChestProfiles().get(0).getChestStatement().getNextOpenIn().trim())) * 1000, tvTimer);
        }
    }

    /**
     * Fills the offer panel from the second profile in one of three cases: a chest can be opened;
     * no chest can be opened and the history is empty, which shows the closed notice; or no chest
     * can be opened and a past win exists, which shows that win and any running multiplier.
     */
    private void SetOfferChestData(Data res) {
        SetInfoBlockData(res);
        linCanOpenInfo.setVisibility(View.GONE);
        linAvailable.setVisibility(View.GONE);
        linOfferChestInfo.setVisibility(View.VISIBLE);
        Log.i("ffff", String.valueOf(res.getChestProfiles().get(1).getChestStatement().getIsCanBeOpened()));
        if (res.getChestProfiles().get(1).getChestStatement().getIsCanBeOpened()) {
            tvClosed.setVisibility(View.GONE);
            linClosedChest.setVisibility(View.VISIBLE);
            frChests.setVisibility(View.VISIBLE);
            linClosedChest.setBackgroundResource(R.drawable.closed_chest);
            tvPointsPercent.setVisibility(View.GONE);
            tvPointsPercentName.setVisibility(View.GONE);
            tvOpeningChest.setVisibility(View.VISIBLE);
            linTimerToNextOpen.setVisibility(View.GONE);
        } else {
            // With no history and no chest to open, the closed text takes the place of the chest
            // image.
            if (listLastTeenChests.size() == 0) {
                linClosedChest.setVisibility(View.GONE);
                tvClosed.setVisibility(View.VISIBLE);
                tvPointsPercent.setVisibility(View.GONE);
                tvPointsPercentName.setVisibility(View.GONE);
                tvOpeningChest.setVisibility(View.GONE);
                linTimerToNextOpen.setVisibility(View.GONE);
            }else {
                linClosedChest.setVisibility(View.VISIBLE);
                tvClosed.setVisibility(View.GONE);
                frChests.setVisibility(View.VISIBLE);
                tvPointsPercent.setVisibility(View.VISIBLE);
                tvPointsPercentName.setVisibility(View.VISIBLE);
                linTimerToNextOpen.setVisibility(View.GONE);
                tvOpeningChest.setVisibility(View.GONE);
                tvPointsPercent.setText(res.getChestProfiles().get(1).getChestStatement().getLatestWin().getValue() + res.getChestProfiles().get(1).getChestStatement().getLatestWin().getRewardText());
                String rew="";

                // Put a line break after the first word of the reward sub text
                String [] spl=res.getChestProfiles().get(1).getChestStatement().getLatestWin().getRewardSubText().split(" ");
                // Example: the sub text "Bonus Points Boost" splits into three words and becomes
                // "Bonus\n Points Boost", so the second line starts with a space. A one-word sub
                // text is used unchanged.
                if (spl.length>1){
                    for (int i =0 ; i<spl.length;i++){
                        if (i==0){
                            rew+=spl[i]+"\n";
                        }else {
                            rew=rew+" "+spl[i];
                        }

                    }
                }else {
                    rew=spl[0];
                }

                tvPointsPercentName.setText(String.valueOf(rew));
                // The active-offer flag read here is the first profile's, the same flag the daily
                // panel uses.
                if (res.getChestProfiles().get(0).getChestStatement().getIsOfferActive()) {
                    linClosedChest.setBackgroundResource(R.drawable.open_chest_active);
                } else {
                    linClosedChest.setBackgroundResource(R.drawable.open_chest);
                }

                // An empty multiplier time hides the multiplier and stops the shared countdown.
                // The timer reference is kept, and the next TimerToNextOpenData call cancels it
                // again before replacing it.
                if (res.getChestProfiles().get(1).getChestStatement().getMultiplierActiveTime().equalsIgnoreCase("")){
                    linMultiplier.setVisibility(View.GONE);
                    linTimerToNextOpen.setVisibility(View.GONE);
                    if (mCountDownTimer!=null){
                        mCountDownTimer.cancel();
                    }

                }else {
                    linMultiplier.setVisibility(View.VISIBLE);
                    tvPercentMultiplier.setText(res.getChestProfiles().get(1).getChestStatement().getLatestWin().getValue() + res.getChestProfiles().get(1).getChestStatement().getLatestWin().getRewardText());
                    // The value is trimmed before the second check, so a time made only of spaces
                    // passes the first check and shows the multiplier but starts no countdown.
                    String ddd=res.getChestProfiles().get(1).getChestStatement().getMultiplierActiveTime().trim();
                    if (!ddd.equalsIgnoreCase("")){

                        // Reuses the shared timer, so this replaces any daily countdown that was
                        // running.
                        TimerToNextOpenData(Integer.parseInt(ddd)*1000,tvTimerMultiplier);

                        linMultiplier.setVisibility(View.VISIBLE);
                    }
                }

            }


        }
    }


    /**
     * Counts time milliseconds down in one-second ticks into the given label and reloads chest
     * data when the count reaches zero. time is an int of milliseconds, so a caller that
     * multiplies seconds by 1000 stays in range only up to 2,147,483 seconds.
     */
    private void TimerToNextOpenData(int time, TextView tvTimer) {
        if (mCountDownTimer!=null){
            mCountDownTimer.cancel();
            mCountDownTimer=null;
        }

        mCountDownTimer=new CountDownTimer(time,1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time by taking off each larger unit first: 3,725,000 ms
                // gives 1 hour, the remaining 125,000 ms give 2 minutes, and the last 5,000 ms
                // give 5 seconds, shown as "1h 2m 5s".
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(hours));
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes));
                String label = String.format("%sh %sm %ss",
                        String.valueOf(hours), String.valueOf(minutes), String.valueOf(seconds));
                tvTimer.setText(label);
            }

            public void onFinish() {
                // Reloading at zero rebuilds the panel from fresh server data.
                RequestData();
            }
        }.start();
        // Clears the label right after start; the first tick, delivered through the timer's
        // handler once this call returns, fills it in.
        tvTimer.setText("");
    }

    /**
     * Finds the tier flagged as current in the first profile and writes its name, colors, starting
     * level and image, plus the next tier's level and name. Color strings go to Color.parseColor,
     * which throws for anything it cannot parse. colorMark values are first converted by
     * Support_class.rgbaToHexa, while the plain color values are parsed as given.
     */
    private void SetInfoBlockData(Data res) {
        String jevelImage = "";
        List<RewardTier> allRewardTiers = res.getChestProfiles().get(0).getRewardTiers();

        for (int i = 0; i < allRewardTiers.size(); i++) {
            if (allRewardTiers.get(i).getIsCurrentLevel()) {

                jevelImage = res.getChestProfiles().get(0).getRewardTiers().get(i).getImageLink();
                String tierName = res.getChestProfiles().get(0).getRewardTiers().get(i).getName();
                String color_hex = res.getChestProfiles().get(0).getRewardTiers().get(i).getColor();
                Log.i("color_hex_adapter", color_hex + " " + tierName);
                String color_hex_mark = Support_class.rgbaToHexa(res.getChestProfiles().get(0).getRewardTiers().get(i).getColorMark());
                tvCurrentLevelName.setText(tierName);
                tvCurrentLevelInfoBlock.setText(tierName + " ");
                tvCurrentLevelInfoBlock.setTextColor(Color.parseColor(color_hex_mark));
                tvLootChestTier.setText(tierName);
                tvLootChestTier.setTextColor(Color.parseColor(color_hex_mark));

                tvMinLevel.setText(res.getChestProfiles().get(0).getRewardTiers().get(i).getLevelFrom() + " Levels");

                // Advance to the next tier (the loop continues from it)
                if (i<allRewardTiers.size()-1){
                    // On the last tier the index stays put, so the next-tier labels repeat the
                    // current tier.
                    i++;
                }

                tvNeedLevel.setText("Level " + res.getChestProfiles().get(0).getRewardTiers().get(i).getLevelFrom() + " ");
                tvNextLevelName.setText(res.getChestProfiles().get(0).getRewardTiers().get(i).getName() + " ");
                String color_next_hex_name = Support_class.rgbaToHexa(res.getChestProfiles().get(0).getRewardTiers().get(i).getColorMark());
                tvNextLevelName.setTextColor(Color.parseColor(color_next_hex_name));

                // At level 0 the jewel gets a round frame stroked in the tier color over a light
                // fill; at any other level the frame background is removed.
                if (res.getLevelingData().getCurrentLevel()==0){
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    int strokeWidth = (int) Support_class.convertDpToPixel(4, mContext); // Width in pixels
                    int strokeColor = Color.parseColor(color_hex); // Stroke color
                    int cornerRadius = 550; // Corner radius
                    gradientDrawable.setStroke(strokeWidth, strokeColor);
                    gradientDrawable.setCornerRadius(cornerRadius);
                    gradientDrawable.setColor(Color.parseColor("#E7E7D8"));
                    frJevelContainer.setBackground(gradientDrawable);
                }else {
                    frJevelContainer.setBackgroundResource(0);
                }
                // The tick badge is filled with the tier color and ringed in a light green.
                GradientDrawable gradientDrawable = new GradientDrawable();
                int strokeWidth = (int) Support_class.convertDpToPixel(4, mContext); // Width in pixels
                int strokeColor = Color.parseColor("#EDF7E9"); // Stroke color
                int cornerRadius = 550; // Corner radius
                gradientDrawable.setStroke(strokeWidth, strokeColor);
                gradientDrawable.setCornerRadius(cornerRadius);
                gradientDrawable.setColor(Color.parseColor(color_hex));
                frTick.setBackground(gradientDrawable);
                imgTick.setColorFilter(Color.parseColor(color_hex_mark));

            }

        }

        // Written even when no tier is flagged current; in that case the tier labels keep their
        // previous text.
        tvCurLevel.setText("Level " + String.valueOf(res.getLevelingData().getCurrentLevel()));

        final RequestOptions options = new RequestOptions();

        // Loads the current tier's image scaled to 135 dp square. If no tier was flagged current,
        // jevelImage keeps the value it was given at the start of the method.
        Glide.with(mContext)
                .load(jevelImage)
                .apply(options.override((int) Support_class.convertDpToPixel(135, mContext), (int) Support_class.convertDpToPixel(135, mContext)))
                .into(imgJevel);
        Log.i("link_image", jevelImage);
    }

    /**
     * Shows the reward of the chest just opened in a full-screen dialog with a transparent
     * backdrop that only the close icon can dismiss. It then reloads chest data at once, so the
     * screen behind is already refreshed when the dialog closes.
     */
    private void CongratsDialogDaily(com.landavex.Loot_chests.Models.Claim_chest.Data res) {
        Dialog dialog = new Dialog(mContext, R.style.DialogThemeChest);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.daily_loot_chest_dialog_layout);

        ImageView imgClose = dialog.findViewById(R.id.img_close);
        TextView tvPointsTop = dialog.findViewById(R.id.tv_points_top);
        TextView tvPointsName = dialog.findViewById(R.id.tv_points_name);
        TextView tvPointsBlock = dialog.findViewById(R.id.tv_points);
        TextView tvChestType = dialog.findViewById(R.id.tv_chest_type);
        TextView tvLandavexPointsName = dialog.findViewById(R.id.tv_landavex_points);
        // Example: value "50" with reward text " Points" gives "50 Points" in both the top and
        // block labels, and the sub text "Bonus Points" gives "Bonus" as the name label.
        String cont = res.getUserLootChest().getValue() + res.getUserLootChest().getRewardText();
        String[] wdProp=res.getUserLootChest().getRewardSubText().split(" ");
        String firstWord=wdProp[0];

        tvLandavexPointsName.setText(res.getUserLootChest().getRewardSubText());
        tvPointsName.setText(firstWord);
        tvPointsTop.setText(cont);
        tvPointsBlock.setText(cont);

        if (chestType.equalsIgnoreCase("1")){
            tvChestType.setText("Daily ");

        }else {
            tvChestType.setText("Offer ");

        }

        imgClose.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
        RequestData();
    }


    /**
     * Tier-up dialog built entirely from globalDataClaimNewLevel, which must already hold the
     * claim response. It shows the new level in a circle filled with the tier color, the tier name
     * in its mark color, the points amount and the tier image. Like the other dialogs it reloads
     * data, then hides the loader that UpdateLevelingData showed.
     */
    private void CongratsDialogUpTierData() {
        Dialog dialog = new Dialog(mContext, R.style.DialogThemeChest);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.new_tier_congrats_dialog_layout);
        ImageView imgViewJevel = dialog.findViewById(R.id.img_jeverly);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        TextView tvCurrentLevel = dialog.findViewById(R.id.tv_current_level);
        TextView tvPoints = dialog.findViewById(R.id.tv_points);
        TextView tvTierName = dialog.findViewById(R.id.tv_tier_name);
        TextView tvTopLevelName = dialog.findViewById(R.id.tv_top_level_name);

        String bkgr_color_hex= globalDataClaimNewLevel.getData().getRewardTier().getColor();
        String pointsBlock= String.valueOf(globalDataClaimNewLevel.getData().getPointsAmount());
        String jevel_tier_level_colorMark=Support_class.rgbaToHexa(globalDataClaimNewLevel.getData().getRewardTier().getColorMark());
        String jevel_tier_level_name=globalDataClaimNewLevel.getData().getRewardTier().getName();

        tvCurrentLevel.setText(String.valueOf(globalDataClaimNewLevel.getData().getLevelingData().getCurrentLevel()));
        tvTopLevelName.setText(jevel_tier_level_name);
        tvTierName.setText(jevel_tier_level_name + " Tier");
        tvTierName.setTextColor(Color.parseColor(jevel_tier_level_colorMark));
        tvPoints.setText(pointsBlock);

        // The level number sits on a round badge: a white 4 dp ring around the tier's background
        // color.
        GradientDrawable gradientDrawable = new GradientDrawable();
        int strokeWidth = (int) Support_class.convertDpToPixel(4, mContext); // Width in pixels
        int strokeColor = Color.parseColor("#FFFFFF"); // Stroke color
        int cornerRadius = 550; // Corner radius
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setColor(Color.parseColor(bkgr_color_hex));
        tvCurrentLevel.setBackground(gradientDrawable);

        String jevelImage="";
        jevelImage = globalDataClaimNewLevel.getData().getRewardTier().getImageLink();
        final RequestOptions options = new RequestOptions();
        Glide.with(mContext)
                .load(jevelImage)
                .apply(options.override((int) Support_class.convertDpToPixel(135, mContext), (int) Support_class.convertDpToPixel(135, mContext)))
                .into(imgViewJevel);


        imgClose.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
        RequestData();
        ((Container_after_login_acivity) mContext).HideLoader();
    }

    /**
     * Plain level-up dialog that shows the new level and the points from globalDataClaimNewLevel.
     * It reloads data and hides the loader shown by UpdateLevelingData.
     */
    private void CongratsDialogNewSimpleLevel() {
        Dialog dialog = new Dialog(mContext, R.style.DialogThemeChest);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.new_simple_level_dialog_layout);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        TextView tvLevel = dialog.findViewById(R.id.tv_level);
        TextView tvPoints = dialog.findViewById(R.id.tv_points);

        String pointsBlock= String.valueOf(globalDataClaimNewLevel.getData().getPointsAmount());

        tvLevel.setText("Level "+String.valueOf(globalDataClaimNewLevel.getData().getLevelingData().getCurrentLevel()));
        tvPoints.setText(pointsBlock);

        imgClose.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
        RequestData();
        ((Container_after_login_acivity) mContext).HideLoader();
    }

}
