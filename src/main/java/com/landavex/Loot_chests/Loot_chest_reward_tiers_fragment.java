/*
 * Shows the loot chest reward tiers screen: it binds its layout, requests chest data, fills an
 * info block about the current and next tier, and lists all tiers vertically. onCreateView sets up
 * the views and starts GetChestData. The response then goes through SetZeroLevel or
 * SetInfoBlockData before the adapter is built from the reversed tier list. The subscription
 * handle is kept so onDestroyView can cancel a late response. The host must be a
 * Container_after_login_acivity, since back navigation and the loader are reached through a cast
 * of the context.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landavex.Container_after_login_acivity;
import com.landavex.Loot_chests.Adapters.Adapter_chest_tiers;
import com.landavex.Loot_chests.Models.Chest_model.Data;
import com.landavex.Loot_chests.Models.Chest_model.LandavexChestsModel;
import com.landavex.Loot_chests.Models.Claim_reward.RewardTier;
import com.landavex.R;
import com.landavex.Support.RX_requests;
import com.landavex.Support_class;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Loot_chest_reward_tiers_fragment extends Fragment {
    private View fragmentView;
    private Context mContext;
    private Adapter_chest_tiers adapterChestTiers;
    /**
     * The tier list handed to the adapter. Each successful response replaces it with the first
     * chest profile's tiers rather than adding to it.
     */
    private List<RewardTier> list = new ArrayList<>();
    private Disposable chestDataDisposable;
    @BindView(R.id.rec_list_tier)    RecyclerView recListTier;
    @BindView(R.id.img_back)    ImageView imgBack;
    @BindView(R.id.tv_current_level_name)    TextView tvCurrentLevelName;
    @BindView(R.id.tv_cur_level)    TextView tvCurLevel;
    @BindView(R.id.tv_lot_chest_tier)    TextView tvLootChestTier;
    @BindView(R.id.tv_need_level)    TextView tvNeedLevel;
    @BindView(R.id.tv_current_level)    TextView tvCurrentLevel;
    @BindView(R.id.tv_next_level_name)    TextView tvNextLevelName;
    @BindView(R.id.fr_jevel_container)    FrameLayout frJevelContainer;
    @BindView(R.id.img_jeverly)    ImageView imgJevel;
    @BindView(R.id.tv_top_level_name)    TextView tvTopLevelName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The inflated view is cached, so a recreated view reuses the same hierarchy and is only
        // rebound, and the request below is sent again.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.loot_chest_reward_tiers_fragment_layout, container, false);
        }
        // bind Butter Knife
        ButterKnife.bind(this, fragmentView);

        // This context is later cast to Container_after_login_acivity, so any other host fails
        // with ClassCastException on back or when hiding the loader.
        mContext = fragmentView.getContext();


        // click on back icon
        imgBack.setOnClickListener(v -> ((Container_after_login_acivity) mContext).onBackPressed());

        recListTier.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recListTier.setNestedScrollingEnabled(false);

        GetChestData();
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        // Disposing before super.onDestroyView stops onNext and onError from touching views that
        // are being torn down.
        if (chestDataDisposable != null) {
            chestDataDisposable.dispose();
            chestDataDisposable = null;
        }
        super.onDestroyView();
    }

    private void GetChestData() {

        Log.i("RefreshToken", "Class name --- GetAllOffers start");
        try {
            RX_requests.GetChestData(mContext).subscribe(new Observer<LandavexChestsModel>() {
                @Override
                public void onSubscribe(Disposable d) {
                    chestDataDisposable = d;
                }

                // The loader is hidden after every delivered value, whether or not the status is
                // ok.
                @Override
                public void onNext(LandavexChestsModel value) {
                    // Status is compared case-insensitively. Any other status leaves the screen
                    // untouched.
                    if (value.getDetails().getStatus().equalsIgnoreCase("ok")) {


                        Data data = value.getData();

                        // Only the first chest profile is used, so the response must contain at
                        // least one.
                        list = data.getChestProfiles().get(0).getRewardTiers();


                        // The zero-level layout applies only when the level is 0 and the profile
                        // is flagged not leveled. A level of 0 on a leveled profile goes through
                        // SetInfoBlockData, which then draws the ringed jewel background.
                        if(data.getLevelingData().getCurrentLevel() == 0 && data.getChestProfiles().get(0).getChestStatement().getIsNotLeveled()){
                            SetZeroLevel(data);
                        }else{
                            // set data for info block

                            SetInfoBlockData(data);

                        }

                        // The info block was filled before this reversal, so it read the tiers in
                        // the order received, while the adapter gets them reversed. For example,
                        // tiers A, B, C arrive and are listed as C, B, A.
                        Collections.reverse(list);
                        int id = data.getLevelingData().getCurrentLevel();
                        adapterChestTiers = new Adapter_chest_tiers(mContext, list,id);
                        recListTier.setAdapter(adapterChestTiers);

                    }
                    ((Container_after_login_acivity)mContext).HideLoader();
                }


                @Override
                public void onError(Throwable e) {

                    // The error path shows a toast and hides the loader.
                    Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                    ((Container_after_login_acivity)mContext).HideLoader();
                }

                @Override
                public void onComplete() {

                }
            });
        }
        catch (Exception e) {
            // Exceptions thrown while the request is built or subscribed are only logged. This
            // path neither shows a toast nor hides the loader.
            Log.i("TAG", String.valueOf(e));

        }

    }

    /**
     * Fills the info block for a level-0, not-leveled player: both tier labels read Unavailable
     * and the chest tier one is greyed. The needed level and next tier name come from the first
     * tier, so that list must not be empty. For example, a first tier with levelFrom 1 gives
     * "Level 1 ".
     */
    private void SetZeroLevel(Data data) {

        tvCurrentLevelName.setText("Unavailable ");
        // level text
        tvCurLevel.setText("Level " + data.getLevelingData().getCurrentLevel());

        // need level
        tvLootChestTier.setText("Unavailable ");
        tvLootChestTier.setTextColor(Color.parseColor("#9F9F9F"));
        tvNeedLevel.setText("Level " + data.getChestProfiles().get(0).getRewardTiers().get(0).getLevelFrom() + " ");

        // next level name
        tvNextLevelName.setText(data.getChestProfiles().get(0).getRewardTiers().get(0).getName()+" ");

    }

    /**
     * Fills the info block from each tier flagged as current. If no tier is flagged, no view
     * changes and the layout defaults stay.
     */
    private void SetInfoBlockData(Data data) {

        List<RewardTier>listTiers = data.getChestProfiles().get(0).getRewardTiers();

        for (int i = 0; i < listTiers.size(); i++) {

            if (listTiers.get(i).getIsCurrentLevel() == true) {
                String name = data.getChestProfiles().get(0).getRewardTiers().get(i).getName();
                String color = data.getChestProfiles().get(0).getRewardTiers().get(i).getColor();

                // The mark color is converted with rgbaToHexa into a string Color.parseColor can
                // read. Both current-tier labels use it.
                String colorNeedLevel = Support_class.rgbaToHexa(data.getChestProfiles().get(0).getRewardTiers().get(i).getColorMark());
                // current level name for block 1

                tvCurrentLevelName.setText(name+" ");
                tvCurrentLevelName.setTextColor(Color.parseColor(colorNeedLevel));

                // center name for jevel
                tvCurrentLevel.setText(String.valueOf(data.getLevelingData().getCurrentLevel()));

                tvLootChestTier.setText(name);
                tvTopLevelName.setVisibility(View.VISIBLE);
                tvTopLevelName.setText(name);

                tvLootChestTier.setTextColor(Color.parseColor(colorNeedLevel));


                // level text
                tvCurLevel.setText("Level " + data.getLevelingData().getCurrentLevel());

                // for next level need
                int currentPosition = i;
                // Uses the next tier when one exists, otherwise the previous one, and index 0 for
                // a single tier. With 5 tiers, index 2 gives 3 and index 4 gives 3. With 1 tier,
                // index 0 gives max(-1, 0) = 0.
                int needPosition = currentPosition + 1 < listTiers.size()?currentPosition + 1:Math.max(currentPosition - 1, 0);

                // level
                tvNeedLevel.setText("Level " + data.getChestProfiles().get(0).getRewardTiers().get(needPosition).getLevelFrom() + " ");

                // if current level id = 0 set stroke color=4dp frjevel
                if(data.getLevelingData().getCurrentLevel() == 0) {
                    // At level 0 the jewel container gets a 4dp ring in the tier color around a
                    // light fill, with a 550 px radius that rounds it off. Any other level clears
                    // the background with resource 0.
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setStroke( (int)Support_class.convertDpToPixel( 4, mContext ), Color.parseColor(color) );
                    gradientDrawable.setCornerRadius( 550 );
                    gradientDrawable.setColor(Color.parseColor("#E7E7D8") );
                    frJevelContainer.setBackground(gradientDrawable);
                }else{
                    frJevelContainer.setBackgroundResource(0);

                }

                // color for jevel center current level name
                GradientDrawable gradientDrawable = new GradientDrawable();
                // The level badge gets a white 4dp ring filled with the tier color at every level.
                gradientDrawable.setStroke( (int)Support_class.convertDpToPixel( 4, mContext ), Color.parseColor("#FFFFFF") );
                gradientDrawable.setCornerRadius( 550 );
                gradientDrawable.setColor(Color.parseColor(color) );

                tvCurrentLevel.setBackground(gradientDrawable);



                // load jevel image
                String imageUrl = data.getChestProfiles().get(0).getRewardTiers().get(i).getImageLink();

                Glide.with( mContext )
                        .load( imageUrl)
                        .apply( new RequestOptions().override( (int) Support_class.convertDpToPixel( 130, mContext ), (int) Support_class.convertDpToPixel(  130, mContext)) )
                        .into( imgJevel );


                // next level name text set; moves the loop index on to the next tier
                if (i < listTiers.size() - 1) {
                    // Advancing i makes the loop's own increment skip the tier after the current
                    // one, so that tier is never checked. If the current tier is last, i stays and
                    // the next name equals the current one. For example, with 4 tiers and current
                    // index 1, i becomes 2 and the loop resumes at 3.
                    i = i + 1;
                }

                tvNextLevelName.setText(data.getChestProfiles().get(0).getRewardTiers().get(i).getName()+" ");

                String colorNextLevel = Support_class.rgbaToHexa(data.getChestProfiles().get(0).getRewardTiers().get(i).getColorMark());
                tvNextLevelName.setTextColor(Color.parseColor(colorNextLevel));

            }

        }
    }



}
