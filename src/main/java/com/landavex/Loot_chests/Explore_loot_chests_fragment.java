/*
 * Shows the user's loot chest progress: the reward tier for the current level on a top card, and
 * the tier to reach next on a bottom card. A separate zero-level layout is used when the user has
 * no level yet. Each onResume checks the token and fetches chest data, which is kept in globalData
 * and drawn by SetZeroLevel or SetNextLevel through SetTopLevelColors and SetBottomLevelColors.
 * Tapping the daily or offer chest plays a shake, then redraws both cards from chest profile 0 or
 * 1 of the stored data. The request is disposed in onPause.
 */
package com.landavex.Loot_chests;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landavex.Container_after_login_acivity;
import com.landavex.Loot_chests.Adapters.Adapter_points_loot_chests;
import com.landavex.Loot_chests.Models.Chest_model.ChestProfile;
import com.landavex.Loot_chests.Models.Chest_model.Data;
import com.landavex.Loot_chests.Models.Chest_model.LandavexChestsModel;
import com.landavex.Loot_chests.Models.Chest_model.Option;
import com.landavex.Loot_chests.Models.Claim_reward.RewardTier;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support.RX_requests;
import com.landavex.Support_class;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class Explore_loot_chests_fragment extends Fragment {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_text_zero_level)
    TextView tvTextZeroLevel;
    @BindView(R.id.lin_zero_level)
    LinearLayout linZeroLevel;
    @BindView(R.id.rec_list_points)
    RecyclerView recListPoints;
    @BindView(R.id.lin_next_level)
    LinearLayout linNextLevel;
    @BindView(R.id.tv_number_level)
    TextView tvNumberLevel;
    @BindView(R.id.fr_jevel_container)
    FrameLayout frJevelContainer;
    @BindView(R.id.img_daily_chest)
    ImageView imgDailyChest;
    @BindView(R.id.img_offer_chest)
    ImageView imgOfferChest;
    @BindView(R.id.rec_list_points_top)
    RecyclerView recListPointsTop;
    @BindView(R.id.lin_top_level)
    LinearLayout linTopLevel;
    @BindView(R.id.fr_jevel_container_top)
    FrameLayout frJevelContainerTop;
    @BindView(R.id.tv_number_level_top)
    TextView getTvNumberLevelTop;
    @BindView(R.id.fr_current_level)
    FrameLayout frCurrentLevel;
    @BindView(R.id.fr_zero_level)
    FrameLayout frZeroLevel;
    @BindView(R.id.img_top_jevel)
    ImageView imgTopJevel;
    @BindView(R.id.img_bottom_jevel)
    ImageView imgBottomJevel;
    @BindView(R.id.tv_top_level_name)
    TextView tvTopJevelName;
    @BindView(R.id.tv_bottom_level_name)
    TextView tvBottomJevelName;
    @BindView(R.id.tv_arrow_next_level)
    TextView tvArrowNextLevel;
    @BindView(R.id.tv_chest_type)
    TextView tvChestTypeName;

    /**
     * Both adapters are rebuilt on every redraw, each with the option list of the tier shown on
     * its card.
     */
    private Adapter_points_loot_chests adapterPointsLootChestsTop, adapterPointsLootChestsBottom;
    /**
     * These lists are replaced, not appended to, on each redraw. They hold the options of the tier
     * last drawn on the top and bottom card.
     */
    private List<Option> listTop = new ArrayList<>();
    private List<Option> listBottom = new ArrayList<>();

    private Context mContext;
    private View fragmentView;

    private String chestType = "1";

    /**
     * One animation object is shared by both chest images, so each tap installs its own listener
     * and replaces the one left by the earlier tap.
     */
    private Animation animShake;

    /**
     * Holds the last response data whose status was "ok". It stays null until then, which is why
     * SetNextLevel returns early if a chest is tapped first.
     */
    private Data globalData;

    /**
     * Handle of the running chest request. It is stored in onSubscribe and disposed in onPause.
     */
    private Disposable chestDataDisposable;

    /**
     * Names the request that callbackInterface runs. "GetChestData" is the only case the switch
     * handles; any other value does nothing.
     */
    private String methodCallback = "GetChestData";
    private boolean isExp = true;


    private String nextLevelValueGlobal = "";

    /**
     * Handed to Support_class.isTokenExpired in RequestData. When invoked, it dispatches on
     * methodCallback.
     */
    CallbackInterface callbackInterface = () -> {
        switch (methodCallback) {
            case "GetChestData":
                GetChestData();
                break;
        }
    };

    public Explore_loot_chests_fragment() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is requested on every resume, not only once, so returning to the screen redraws
        // both cards from fresh data.
        RequestData();
    }

    @Override
    public void onPause() {
        // Disposing stops onNext and onError from touching the views and the loader after the
        // fragment is paused. The handle is null until the first subscription.
        if (chestDataDisposable != null) {
            chestDataDisposable.dispose();
        }
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept and reused when the fragment's view is recreated, so drawn
        // cards survive. Binding and listeners are still set again on every call.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.explore_loot_chests_fragment_layout, container, false);
        }

        ButterKnife.bind(this, fragmentView);
        // mContext is cast to Container_after_login_acivity below, so the fragment must be hosted
        // by that activity. The loader shown here is hidden when the request delivers a result or
        // an error.
        mContext = fragmentView.getContext();
        ((Container_after_login_acivity) mContext).ShowLoader();
        animShake = AnimationUtils.loadAnimation(mContext, R.anim.shake_animation);

        imgBack.setOnClickListener(view -> ((Container_after_login_acivity) mContext).onBackPressed());

        Support_class.DiffFontStyleText(tvTextZeroLevel, tvTextZeroLevel.getText().toString(),
                5, 9, mContext);
        imgDailyChest.setOnClickListener(view -> {
            // The redraw waits until the shake ends. It then draws profile 0 for the daily chest,
            // switches the daily image to opened and the offer image to closed.
            animShake.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    SetNextLevel(globalData, 0);
                    imgDailyChest.setImageResource(R.drawable.daily_loot_chest_opened);
                    imgOfferChest.setImageResource(R.drawable.offer_loot_chest_closed);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            imgDailyChest.startAnimation(animShake);
            // The label changes at once, before the animation ends and the cards redraw.
            tvChestTypeName.setText("Daily ");
        });

        imgOfferChest.setOnClickListener(view -> {
            animShake.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Index 1 picks the second chest profile, so the data must hold at least two
                    // profiles or get(1) throws.
                    SetNextLevel(globalData, 1);
                    imgDailyChest.setImageResource(R.drawable.daily_loot_chest_closed);
                    imgOfferChest.setImageResource(R.drawable.offer_loot_chest_opened);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            imgOfferChest.startAnimation(animShake);
            tvChestTypeName.setText("Offer ");
        });

        // The daily chest starts opened because the first draw after loading uses profile 0.
        imgDailyChest.setImageResource(R.drawable.daily_loot_chest_opened);


        return fragmentView;
    }

    private void RequestData() {
        methodCallback = "GetChestData";
        // The result is kept in isExp. Only when the token is not reported expired does the
        // request run directly from here.
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
        if (!isExp) {
            GetChestData();
        }

    }


    private void GetChestData() {
        Log.i("RefreshToken", "Class name --- GetAllOffers start");
        try {

            // The disposable arrives through onSubscribe. An exception thrown while building or
            // subscribing is only logged below, and the loader shown in onCreateView then stays
            // up.
            RX_requests.GetChestData(mContext).
                    subscribe(new Observer<LandavexChestsModel>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            chestDataDisposable = d;
                        }

                        @Override
                        public void onNext(@NonNull LandavexChestsModel chestModel) {
                            Log.i("RefreshToken", "Class name --- GetAllOffers response" + chestModel);
                            // Views change only when the status is "ok", compared
                            // case-insensitively. Other statuses leave the screen as it was.
                            if (chestModel.getDetails().getStatus().equalsIgnoreCase("ok")) {
                                Data data = chestModel.getData();

                                globalData = data;

                                // The zero layout is used only when the level is 0 and the first
                                // profile reports not leveled. A level of 0 that is leveled goes
                                // to SetNextLevel, which still reaches SetZeroLevel through
                                // SetTopLevelColors.
                                if (data.getLevelingData().getCurrentLevel() == 0 && data.getChestProfiles().get(0).getChestStatement().getIsNotLeveled()) {
                                    SetZeroLevel(data);
                                } else {
                                    SetNextLevel(data, 0);
                                }
                            }
                            ((Container_after_login_acivity) mContext).HideLoader();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Errors leave the screen and globalData as they were; only a toast is
                            // shown.
                            Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                            ((Container_after_login_acivity) mContext).HideLoader();
                        }

                        @Override
                        public void onComplete() { }
                    });
        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Switches from the current-level frame to the zero-level frame and fills its bottom card.
     */
    private void SetZeroLevel(Data data) {
        frCurrentLevel.setVisibility(View.GONE);
        frZeroLevel.setVisibility(View.VISIBLE);
        // The level is 0 whenever this runs, so itemCount is 0 and the bottom card draws tier 0 of
        // profile 0. The second call below repeats the first with the number 1 instead of 0, so
        // the card ends with "Reach\nLevel 1".
        int itemCount = data.getLevelingData().getCurrentLevel();

        SetBottomLevelColors(data, itemCount, 0);

        // linear gradient
        int[] colorsGradient = new int[]{
                Color.parseColor("#66ABABAB"),
                Color.parseColor("#66ABABAB"),
                Color.parseColor("#00FFFFFF")
        };
        // The three stops sit at the top, middle and bottom. The upper half is grey at alpha 0x66,
        // and the lower half fades to fully transparent. The border is 2 px light grey, with 15 dp
        // corners.
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsGradient);
        background.setStroke(2, Color.parseColor("#D2D2D2"));
        background.setCornerRadius(Support_class.convertDpToPixel(15, mContext));

        linZeroLevel.setBackground(background);
        linZeroLevel.setElevation(3f);

        SetBottomLevelColors(data, itemCount + 1, 0);
    }

    /**
     * itemCount here is the chest profile index (0 for daily, 1 for offer), not a count. Nothing
     * changes if no data has loaded yet.
     */
    private void SetNextLevel(Data data, int itemCount) {
        if (data == null) {
            return;
        }
        frCurrentLevel.setVisibility(View.VISIBLE);
        frZeroLevel.setVisibility(View.GONE);
        int indexItemValue = data.getLevelingData().getCurrentLevel();
        int nextLevelValue = (int) data.getLevelingData().getNextLevel();

        // The top card is given the current level. The bottom card is given the current level plus
        // one, which SetBottomLevelColors replaces with the next tier's levelFrom when it finds
        // the current tier.
        SetTopLevelColors(data, indexItemValue, itemCount, indexItemValue == 1 ? indexItemValue - 1 : indexItemValue);

        SetBottomLevelColors(data, indexItemValue + 1, itemCount);

    }


    /**
     * The current tier's position is found in profile 0's tiers and then read at the same position
     * from profile itemCount. The profiles must therefore list tiers in the same order, with at
     * least as many entries. If no tier is flagged current, the top card is left unchanged; if
     * several are, the last one wins.
     */
    private void SetTopLevelColors(Data data, int nextLevelValue, int itemCount, int indexItemValue) {
        List<RewardTier> rewardTiers = data.getChestProfiles().get(0).getRewardTiers();
        if (data.getLevelingData().getCurrentLevel() == 0) {
            SetZeroLevel(data);
        } else {
            for (int item = 0; item < rewardTiers.size(); item++) {
                if (rewardTiers.get(item).getIsCurrentLevel()) {
                    listTop = data.getChestProfiles().get(itemCount).getRewardTiers().get(item).getOptions();

                    String colorMain = data.getChestProfiles().get(itemCount).getRewardTiers().get(item).getColor();
                    String colorTop = Support_class.rgbaToHexa(data.getChestProfiles().get(itemCount).getRewardTiers().get(item).getColorMark());
                    String imageLink = data.getChestProfiles().get(itemCount).getRewardTiers().get(item).getImageLink();

                    String rewardTest = data.getChestProfiles().get(itemCount).getRewardTiers().get(item).getName();

                    tvTopJevelName.setText(rewardTest);
                    // Shows nextLevelValue, which SetNextLevel fills with the current level.
                    getTvNumberLevelTop.setText(String.valueOf(nextLevelValue));
                    adapterPointsLootChestsTop = new Adapter_points_loot_chests(mContext, listTop);
                    recListPointsTop.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    recListPointsTop.setNestedScrollingEnabled(false);
                    recListPointsTop.setAdapter(adapterPointsLootChestsTop);

                    GradientDrawable background = new GradientDrawable();
                    background.setStroke((int) Support_class.convertDpToPixel(4, mContext), Color.parseColor("#FFFFFF"));
                    // A 550 px radius rounds the shape fully for any side under 1100 px.
                    background.setCornerRadius(550);
                    background.setColor(Color.parseColor(colorMain));
                    getTvNumberLevelTop.setBackground(background);

                    GradientDrawable strokee = new GradientDrawable();
                    strokee.setStroke((int) Support_class.convertDpToPixel(10, mContext), Color.parseColor(colorMain));
                    strokee.setCornerRadius(550);
                    frJevelContainerTop.setBackground(strokee);

                    Glide.with(mContext)
                            .load(imageLink)
                            .into(imgTopJevel);

                    // colorMain must be "#" plus six hex digits: "#FF8800" becomes "#66FF8800",
                    // the same color at alpha 0x66. A color that already carries alpha would give
                    // ten digits, which parseColor rejects.
                    int[] colorsGradient = new int[]{
                            Color.parseColor("#66" + colorMain.replace("#", "")),
                            Color.parseColor("#66" + colorMain.replace("#", "")),
                            Color.parseColor("#00FFFFFF")
                    };
                    GradientDrawable backgroundgradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsGradient);
                    backgroundgradient.setStroke(2, Color.parseColor("#D2D2D2"));
                    backgroundgradient.setCornerRadius(Support_class.convertDpToPixel(15, mContext));
                    linTopLevel.setBackground(backgroundgradient);
                }
            }
        }
    }

    /**
     * Fills the bottom card with the tier after the current one and the level needed to reach it.
     * At level 0 it uses tier 0 of profile itemCount and keeps the given nextLevelValue. Otherwise
     * the tier is located in profile 0 and read from profile itemCount, as in SetTopLevelColors.
     */
    private void SetBottomLevelColors(Data data, int nextLevelValue, int itemCount) {
        List<RewardTier> rewardTiers = data.getChestProfiles().get(0).getRewardTiers();
        String colorMain = "";
        String colorTop = "";
        String imageLink = "";
        String rewardTest = "";

        if (data.getLevelingData().getCurrentLevel() == 0) {
            listBottom = data.getChestProfiles().get(itemCount).getRewardTiers().get(0).getOptions();

            colorMain = data.getChestProfiles().get(itemCount).getRewardTiers().get(0).getColor();
            colorTop = Support_class.rgbaToHexa(data.getChestProfiles().get(itemCount).getRewardTiers().get(0).getColorMark());
            imageLink = data.getChestProfiles().get(itemCount).getRewardTiers().get(0).getImageLink();

            rewardTest = data.getChestProfiles().get(itemCount).getRewardTiers().get(0).getName();
        } else {
            for (int item = 0; item < rewardTiers.size(); item++) {
                if (rewardTiers.get(item).getIsCurrentLevel()) {
                    // the bottom card shows the tier after the current one, if there is one
                    if (item < rewardTiers.size() - 1) {
                        // Raising item also moves the loop forward. With tiers A, B, C and B
                        // current, C (index 2) is shown with its levelFrom, then item becomes 3
                        // and the loop ends. With C current, item stays 2, so the last tier
                        // appears on both cards.
                        item = item + 1;
                    }

                    listBottom = data.getChestProfiles().get(itemCount).getRewardTiers().get(item).getOptions();

                    colorMain = data.getChestProfiles().get(itemCount).getRewardTiers().get(item).getColor();
                    colorTop = Support_class.rgbaToHexa(data.getChestProfiles().get(itemCount).getRewardTiers().get(item).getColorMark());
                    imageLink = data.getChestProfiles().get(itemCount).getRewardTiers().get(item).getImageLink();
                    rewardTest = data.getChestProfiles().get(itemCount).getRewardTiers().get(item).getName();

                    nextLevelValue = data.getChestProfiles().get(itemCount).getRewardTiers().get(item).getLevelFrom();
                }
            }
        }

        // These strings are set only when the level is 0 or a tier is flagged current.
        // Color.parseColor below cannot parse an empty colorMain.
        tvBottomJevelName.setText(rewardTest);

        // If the next tier's levelFrom is 5, this reads "Reach\nLevel 5" and the circle below
        // shows 5.
        tvArrowNextLevel.setText("Reach\nLevel " + nextLevelValue);
        tvNumberLevel.setText(String.valueOf(nextLevelValue));
        adapterPointsLootChestsBottom = new Adapter_points_loot_chests(mContext, listBottom);
        recListPoints.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recListPoints.setNestedScrollingEnabled(false);
        recListPoints.setAdapter(adapterPointsLootChestsBottom);

        GradientDrawable background = new GradientDrawable();
        background.setStroke((int) Support_class.convertDpToPixel(4, mContext), Color.parseColor("#FFFFFF"));
        background.setCornerRadius(550);
        background.setColor(Color.parseColor(colorMain));
        tvNumberLevel.setBackground(background);

        GradientDrawable strokee = new GradientDrawable();
        strokee.setStroke((int) Support_class.convertDpToPixel(10, mContext), Color.parseColor(colorMain));
        strokee.setCornerRadius(550);
        frJevelContainer.setBackground(strokee);

        Glide.with(mContext)
                .load(imageLink)
                .into(imgBottomJevel);

        int[] colorsGradient = new int[]{
                Color.parseColor("#66" + colorMain.replace("#", "")),
                Color.parseColor("#66" + colorMain.replace("#", "")),
                Color.parseColor("#00FFFFFF")
        };
        GradientDrawable backgroundgradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsGradient);
        backgroundgradient.setStroke(2, Color.parseColor("#D2D2D2"));
        backgroundgradient.setCornerRadius(Support_class.convertDpToPixel(15, mContext));
        linNextLevel.setBackground(backgroundgradient);
        linNextLevel.setElevation(Support_class.convertDpToPixel(3, mContext));
    }
}
