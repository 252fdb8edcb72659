/*
 * Connects the views of the loot chest reward screen to the fields of a
 * Loot_chest_reward_fragment, and later disconnects them. The constructor looks up each view by
 * resource id in the given root view, checks its type and stores it in the matching fragment
 * field, so every field is usable once construction returns. unbind reverses this by setting the
 * same fields back to null and dropping the fragment reference. It may run only once per instance,
 * and a second call fails. Construction must therefore come before any use of the fields, and
 * unbind after the last one.
 */
package com.landavex.Loot_chests;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Loot_chest_reward_fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this object fills. It stays set from construction until unbind, so
   * null here means the bindings were already cleared.
   */
  private Loot_chest_reward_fragment target;

  /**
   * Fills every view field of target from the source hierarchy in a single pass. Each lookup is a
   * required one. In ButterKnife, an id that is absent from source, or a view of another class
   * than the one passed, makes construction fail with an exception whose message includes the
   * quoted field text. A layout change that drops or retypes one of these ids therefore stops the
   * whole binding rather than leaving a single field null.
   */
  public Loot_chest_reward_fragment_ViewBinding(Loot_chest_reward_fragment target, View source) {
    this.target = target;

    // The header text comes from the id textView143, so renaming that id in the layout needs the
    // same change here.
    target.tvHeadText = Utils.findRequiredViewAsType(source, R.id.textView143, "field 'tvHeadText'", TextView.class);
    target.tvDailyChest = Utils.findRequiredViewAsType(source, R.id.tv_daily_chest, "field 'tvDailyChest'", TextView.class);
    target.tvOfferChest = Utils.findRequiredViewAsType(source, R.id.tv_offer_chest, "field 'tvOfferChest'", TextView.class);
    target.frClosed = Utils.findRequiredViewAsType(source, R.id.fr_closed, "field 'frClosed'", FrameLayout.class);
    target.btnViewAllTiers = Utils.findRequiredViewAsType(source, R.id.btn_view_all_tiers, "field 'btnViewAllTiers'", Button.class);
    target.frTick = Utils.findRequiredViewAsType(source, R.id.fr_tick, "field 'frTick'", FrameLayout.class);
    target.imgTick = Utils.findRequiredViewAsType(source, R.id.img_tick, "field 'imgTick'", ImageView.class);
    target.frChests = Utils.findRequiredViewAsType(source, R.id.fr_chests, "field 'frChests'", FrameLayout.class);
    target.linClosedChest = Utils.findRequiredViewAsType(source, R.id.lin_closed, "field 'linClosedChest'", LinearLayout.class);
    // The list of recent chests is bound as a plain RecyclerView. Its layout manager and adapter
    // are not set here, so it shows no rows until they are supplied.
    target.recListLastTeenChests = Utils.findRequiredViewAsType(source, R.id.rec_list_last_teen_chests, "field 'recListLastTeenChests'", RecyclerView.class);
    target.linAvailable = Utils.findRequiredViewAsType(source, R.id.lin_available, "field 'linAvailable'", LinearLayout.class);
    target.tvMinLevel = Utils.findRequiredViewAsType(source, R.id.tv_min_level, "field 'tvMinLevel'", TextView.class);
    target.linCanOpenInfo = Utils.findRequiredViewAsType(source, R.id.lin_can_open, "field 'linCanOpenInfo'", LinearLayout.class);
    target.linOfferChestInfo = Utils.findRequiredViewAsType(source, R.id.lin_offer_chest_info, "field 'linOfferChestInfo'", LinearLayout.class);
    target.tvCurrentLevelName = Utils.findRequiredViewAsType(source, R.id.tv_current_level_name, "field 'tvCurrentLevelName'", TextView.class);
    target.tvCurLevel = Utils.findRequiredViewAsType(source, R.id.tv_cur_level, "field 'tvCurLevel'", TextView.class);
    target.tvLootChestTier = Utils.findRequiredViewAsType(source, R.id.tv_lot_chest_tier, "field 'tvLootChestTier'", TextView.class);
    target.tvNeedLevel = Utils.findRequiredViewAsType(source, R.id.tv_need_level, "field 'tvNeedLevel'", TextView.class);
    target.tvCurrentLevelInfoBlock = Utils.findRequiredViewAsType(source, R.id.tv_current_level_info_block, "field 'tvCurrentLevelInfoBlock'", TextView.class);
    target.tvNextLevelName = Utils.findRequiredViewAsType(source, R.id.tv_next_level_name, "field 'tvNextLevelName'", TextView.class);
    target.frJevelContainer = Utils.findRequiredViewAsType(source, R.id.fr_jevel_container, "field 'frJevelContainer'", FrameLayout.class);
    target.imgJevel = Utils.findRequiredViewAsType(source, R.id.img_jeverly, "field 'imgJevel'", ImageView.class);
    target.tvClosed = Utils.findRequiredViewAsType(source, R.id.tv_closed, "field 'tvClosed'", TextView.class);
    target.tvOpeningChest = Utils.findRequiredViewAsType(source, R.id.tv_opening_chest, "field 'tvOpeningChest'", TextView.class);
    target.tvPointsPercent = Utils.findRequiredViewAsType(source, R.id.tv_points_percent, "field 'tvPointsPercent'", TextView.class);
    target.tvPointsPercentName = Utils.findRequiredViewAsType(source, R.id.tv_points_percent_name, "field 'tvPointsPercentName'", TextView.class);
    target.tvCountLastChests = Utils.findRequiredViewAsType(source, R.id.tv_count_last_chests, "field 'tvCountLastChests'", TextView.class);
    target.linMultiplier = Utils.findRequiredViewAsType(source, R.id.lin_multiplier, "field 'linMultiplier'", LinearLayout.class);
    target.tvTimerMultiplier = Utils.findRequiredViewAsType(source, R.id.tv_text_timer, "field 'tvTimerMultiplier'", TextView.class);
    target.tvPercentMultiplier = Utils.findRequiredViewAsType(source, R.id.tv_percent_multiplier, "field 'tvPercentMultiplier'", TextView.class);
    target.linTimerToNextOpen = Utils.findRequiredViewAsType(source, R.id.lin_timer_to_next_open, "field 'linTimerToNextOpen'", LinearLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.imgArrowLeft = Utils.findRequiredViewAsType(source, R.id.img_arrow_left, "field 'imgArrowLeft'", ImageView.class);
    target.imgArrowRight = Utils.findRequiredViewAsType(source, R.id.img_arrow_right, "field 'imgArrowRight'", ImageView.class);
    // Buttons are only located here. No click handling is attached by this class.
    target.btnExploreLootChest = Utils.findRequiredViewAsType(source, R.id.btn_explore_loot_chest, "field 'btnExploreLootChest'", Button.class);
    target.tvCurrentLevel = Utils.findRequiredViewAsType(source, R.id.tv_current_level, "field 'tvCurrentLevel'", TextView.class);
    target.tvNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_next_level, "field 'tvNextLevel'", TextView.class);
    target.tvRewardLevel = Utils.findRequiredViewAsType(source, R.id.tv_reward_level, "field 'tvRewardLevel'", TextView.class);
    target.tvEarnedPointsNew = Utils.findRequiredViewAsType(source, R.id.tv_earned_points_new, "field 'tvEarnedPointsNew'", TextView.class);
    target.tvPointsLeft = Utils.findRequiredViewAsType(source, R.id.tv_points_left, "field 'tvPointsLeft'", TextView.class);
    target.tvTextNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_text_next_level, "field 'tvTextNextLevel'", TextView.class);
    target.tvPointsReward = Utils.findRequiredViewAsType(source, R.id.tv_points_reward, "field 'tvPointsReward'", TextView.class);
    // The level seek bar is only looked up here. Its range and progress stay as the layout defines
    // them.
    target.seekBarLevels = Utils.findRequiredViewAsType(source, R.id.seekBar_levels, "field 'seekBarLevels'", SeekBar.class);
    target.linLastChest = Utils.findRequiredViewAsType(source, R.id.lin_header_last_chest, "field 'linLastChest'", LinearLayout.class);
    target.imgGreenLine = Utils.findRequiredViewAsType(source, R.id.img_green_line, "field 'imgGreenLine'", ImageView.class);
    target.linListLastChestsContainer = Utils.findRequiredViewAsType(source, R.id.lin_list_last_chests_container, "field 'linListLastChestsContainer'", LinearLayout.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet_value, "field 'tvWallet'", TextView.class);
    target.imgMyAccount = Utils.findRequiredViewAsType(source, R.id.img_my_account, "field 'imgMyAccount'", ImageView.class);
    target.linWallet = Utils.findRequiredViewAsType(source, R.id.lin_wallet, "field 'linWallet'", LinearLayout.class);
    target.tvTextOfferChest = Utils.findRequiredViewAsType(source, R.id.tv_text_offer_chest, "field 'tvTextOfferChest'", TextView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    // The field tvResetChestOpen is filled from id textView164 and typed as ImageView, so the view
    // behind that id has to be an ImageView for the type check to pass.
    target.tvResetChestOpen = Utils.findRequiredViewAsType(source, R.id.textView164, "field 'tvResetChestOpen'", ImageView.class);
  }

  /**
   * Releases the views held by the fragment, so the old hierarchy is not kept alive through these
   * fields. After it returns, any read of them gives null.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled. This
    // makes the check reject a second call with IllegalStateException instead of running twice.
    Loot_chest_reward_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset here in the same order, so a field added there
    // needs a matching line in this list.
    target.tvHeadText = null;
    target.tvDailyChest = null;
    target.tvOfferChest = null;
    target.frClosed = null;
    target.btnViewAllTiers = null;
    target.frTick = null;
    target.imgTick = null;
    target.frChests = null;
    target.linClosedChest = null;
    target.recListLastTeenChests = null;
    target.linAvailable = null;
    target.tvMinLevel = null;
    target.linCanOpenInfo = null;
    target.linOfferChestInfo = null;
    target.tvCurrentLevelName = null;
    target.tvCurLevel = null;
    target.tvLootChestTier = null;
    target.tvNeedLevel = null;
    target.tvCurrentLevelInfoBlock = null;
    target.tvNextLevelName = null;
    target.frJevelContainer = null;
    target.imgJevel = null;
    target.tvClosed = null;
    target.tvOpeningChest = null;
    target.tvPointsPercent = null;
    target.tvPointsPercentName = null;
    target.tvCountLastChests = null;
    target.linMultiplier = null;
    target.tvTimerMultiplier = null;
    target.tvPercentMultiplier = null;
    target.linTimerToNextOpen = null;
    target.tvTimer = null;
    target.imgArrowLeft = null;
    target.imgArrowRight = null;
    target.btnExploreLootChest = null;
    target.tvCurrentLevel = null;
    target.tvNextLevel = null;
    target.tvRewardLevel = null;
    target.tvEarnedPointsNew = null;
    target.tvPointsLeft = null;
    target.tvTextNextLevel = null;
    target.tvPointsReward = null;
    target.seekBarLevels = null;
    target.linLastChest = null;
    target.imgGreenLine = null;
    target.linListLastChestsContainer = null;
    target.tvWallet = null;
    target.imgMyAccount = null;
    target.linWallet = null;
    target.tvTextOfferChest = null;
    target.imgMenu = null;
    target.tvResetChestOpen = null;
  }
}
