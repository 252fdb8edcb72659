/*
 * Binds the views of Step3_start_activity's layout to that activity's fields, and later releases
 * them, under ButterKnife's Unbinder contract. The constructor looks up each id under the given
 * root view and casts the view to the declared widget type. It then assigns the result straight
 * onto the activity's package-visible fields, so the activity must have those fields with matching
 * types. unbind() sets the same fields back to null and clears the stored target, which makes a
 * second unbind() call fail. The constructor must run before the activity reads any bound field,
 * and unbind() may run only once after that.
 */
package com.landavex.Step3;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.landavex.R;

/**
 * One instance serves one binding of one activity; the target reference is the only state it keeps
 * between the constructor and unbind().
 */
public class Step3_start_activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind() and null afterwards, which is how a
   * repeated unbind() is detected.
   */
  private Step3_start_activity target;

  /**
   * Every lookup is required: ButterKnife's findRequiredViewAsType throws an IllegalStateException
   * naming the quoted field when an id is absent under source or the view is not of the requested
   * class, so a layout edit that drops or retypes one of these views fails here at bind time
   * rather than later as a null field.
   */
  public Step3_start_activity_ViewBinding(Step3_start_activity target, View source) {
    // Stored before the lookups so unbind() can reach the same activity; if a lookup below throws,
    // the fields assigned before it stay set.
    this.target = target;

    // The quoted text in each call only describes the field in the error message; the id and class
    // arguments decide what is found, so renaming a field means changing the string, the
    // assignment and the matching null line in unbind() together.
    target.recListSurvey = Utils.findRequiredViewAsType(source, R.id.rec_list_survey_earn, "field 'recListSurvey'", RecyclerView.class);
    target.recListDashBoardNew = Utils.findRequiredViewAsType(source, R.id.rec_list_dashboard_new, "field 'recListDashBoardNew'", RecyclerView.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet_value, "field 'tvWallet'", TextView.class);
    target.frSurvey = Utils.findRequiredViewAsType(source, R.id.fr_survey, "field 'frSurvey'", FrameLayout.class);
    target.linWallet = Utils.findRequiredViewAsType(source, R.id.lin_wallet, "field 'linWallet'", LinearLayout.class);
    target.linContainerDashBoardListNew = Utils.findRequiredViewAsType(source, R.id.lin_container_dash_board_list_new, "field 'linContainerDashBoardListNew'", LinearLayout.class);
    target.linContainerDashBoardList = Utils.findRequiredViewAsType(source, R.id.lin_container_dash_board_list, "field 'linContainerDashBoardList'", LinearLayout.class);
    target.tvDoneOld = Utils.findRequiredViewAsType(source, R.id.tv_done_old, "field 'tvDoneOld'", TextView.class);
    target.tvAllCountOld = Utils.findRequiredViewAsType(source, R.id.tv_all_count_old, "field 'tvAllCountOld'", TextView.class);
    target.tvShowQuickItemsOld = Utils.findRequiredViewAsType(source, R.id.tv_show_quick_items_old, "field 'tvShowQuickItemsOld'", TextView.class);
    target.linQuickItemsOld = Utils.findRequiredViewAsType(source, R.id.lin_quick_items_old, "field 'linQuickItemsOld'", LinearLayout.class);
    target.recListDashBoard = Utils.findRequiredViewAsType(source, R.id.rec_list_dashboard, "field 'recListDashBoard'", RecyclerView.class);
    target.recCompletion = Utils.findRequiredViewAsType(source, R.id.rec_completion, "field 'recCompletion'", RecyclerView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    target.tvReserved = Utils.findRequiredViewAsType(source, R.id.tv_reserved, "field 'tvReserved'", TextView.class);
    target.imgMyAccount = Utils.findRequiredViewAsType(source, R.id.img_my_account, "field 'imgMyAccount'", ImageView.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    target.btnReview = Utils.findRequiredViewAsType(source, R.id.btn_review, "field 'btnReview'", Button.class);
    // Here and in the next binding the field names do not follow the ids: tvHeadText comes from
    // textView143 and btnRateApp from button7, so searching the layout by field name will not find
    // them.
    target.tvHeadText = Utils.findRequiredViewAsType(source, R.id.textView143, "field 'tvHeadText'", TextView.class);
    target.btnRateApp = Utils.findRequiredViewAsType(source, R.id.button7, "field 'btnRateApp'", Button.class);
    target.tvGaid = Utils.findRequiredViewAsType(source, R.id.tv_gaid, "field 'tvGaid'", TextView.class);
    target.linOffCCPA = Utils.findRequiredViewAsType(source, R.id.lin_off_ccpa, "field 'linOffCCPA'", LinearLayout.class);
    target.btnReopenCCPA = Utils.findRequiredViewAsType(source, R.id.btn_reopen_ccpa, "field 'btnReopenCCPA'", Button.class);
    target.linCompleteProfile = Utils.findRequiredViewAsType(source, R.id.lin_complete_profile, "field 'linCompleteProfile'", LinearLayout.class);
    target.btnCompleteProfile = Utils.findRequiredViewAsType(source, R.id.btn_complete_profile, "field 'btnCompleteProfile'", Button.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    target.imgMenuClose = Utils.findRequiredViewAsType(source, R.id.img_menu_close, "field 'imgMenuClose'", ImageView.class);
    // The class checked is androidx.core's NestedScrollView, so the layout must use that class at
    // this id and not the platform ScrollView.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // The id tv_timer_next_chest feeds the field tvTimerTimerNextChast, spelled as it stands;
    // renaming that field on the activity has to be repeated here and in unbind().
    target.tvTimerTimerNextChast = Utils.findRequiredViewAsType(source, R.id.tv_timer_next_chest, "field 'tvTimerTimerNextChast'", TextView.class);
    target.tvNextChestText = Utils.findRequiredViewAsType(source, R.id.tv_next_chest_text, "field 'tvNextChestText'", TextView.class);
    target.cardViewChest = Utils.findRequiredViewAsType(source, R.id.card_view_chest, "field 'cardViewChest'", CardView.class);
    target.recListFlexBoxCategories = Utils.findRequiredViewAsType(source, R.id.rec_list_flexbox_categories, "field 'recListFlexBoxCategories'", RecyclerView.class);
    target.linFlexCategories = Utils.findRequiredViewAsType(source, R.id.lin_flex_categories, "field 'linFlexCategories'", LinearLayout.class);
    target.tvShowAllFlexbox = Utils.findRequiredViewAsType(source, R.id.tv_show_all_flexbox, "field 'tvShowAllFlexbox'", TextView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
    target.imgLoadMore = Utils.findRequiredViewAsType(source, R.id.img_load_more, "field 'imgLoadMore'", ImageView.class);
    target.tvLearnMore = Utils.findRequiredViewAsType(source, R.id.tv_learn_more, "field 'tvLearnMore'", TextView.class);
    target.recListAll = Utils.findRequiredViewAsType(source, R.id.rec_list_all, "field 'recListAll'", RecyclerView.class);
    target.recListAllHighPaySurvey = Utils.findRequiredViewAsType(source, R.id.rec_list_all_high_pay_survey, "field 'recListAllHighPaySurvey'", RecyclerView.class);
    target.linQuickItems = Utils.findRequiredViewAsType(source, R.id.lin_quick_items, "field 'linQuickItems'", LinearLayout.class);
    target.tvShowQuickItems = Utils.findRequiredViewAsType(source, R.id.tv_show_quick_items, "field 'tvShowQuickItems'", TextView.class);
    // The id lin_filter binds to linFilterFragmentOpen, another place where the id and field names
    // differ.
    target.linFilterFragmentOpen = Utils.findRequiredViewAsType(source, R.id.lin_filter, "field 'linFilterFragmentOpen'", LinearLayout.class);
    target.tvShowAllFeatured = Utils.findRequiredViewAsType(source, R.id.tv_show_all_featured, "field 'tvShowAllFeatured'", TextView.class);
    target.tvNextChest = Utils.findRequiredViewAsType(source, R.id.tv_next_chest, "field 'tvNextChest'", TextView.class);
    target.tvValuePoints = Utils.findRequiredViewAsType(source, R.id.tv_value_points, "field 'tvValuePoints'", TextView.class);
    target.tvValueName = Utils.findRequiredViewAsType(source, R.id.tv_value_name, "field 'tvValueName'", TextView.class);
    target.linValueContainer = Utils.findRequiredViewAsType(source, R.id.lin_value_container, "field 'linValueContainer'", LinearLayout.class);
    target.imgOpenedDailyChest = Utils.findRequiredViewAsType(source, R.id.img_opened_daily_chest, "field 'imgOpenedDailyChest'", ImageView.class);
    target.imgOpenDailyChestNewEarnPage = Utils.findRequiredViewAsType(source, R.id.img_open_daily_chest_new_earn_page, "field 'imgOpenDailyChestNewEarnPage'", ImageView.class);
    target.tvOpenDailyChest = Utils.findRequiredViewAsType(source, R.id.tv_open_daily_chest, "field 'tvOpenDailyChest'", TextView.class);
    target.imgInfoDialog = Utils.findRequiredViewAsType(source, R.id.img_info_dialog, "field 'imgInfoDialog'", ImageView.class);
    target.linLoadMore = Utils.findRequiredViewAsType(source, R.id.lin_load_more, "field 'linLoadMore'", LinearLayout.class);
    target.linNothingFound = Utils.findRequiredViewAsType(source, R.id.lin_nothing_found, "field 'linNothingFound'", LinearLayout.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.frContainerHighPaySurvey = Utils.findRequiredViewAsType(source, R.id.fr_container_high_pay_survey, "field 'frContainerHighPaySurvey'", FrameLayout.class);
    // ShimmerFrameLayout comes from the Facebook shimmer library, so the layout must declare that
    // exact class at this id for the cast check to pass.
    target.shimmerViewContainerLoadMore = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container_load_more, "field 'shimmerViewContainerLoadMore'", ShimmerFrameLayout.class);
    target.frChestContainer = Utils.findRequiredViewAsType(source, R.id.fr_chest_container, "field 'frChestContainer'", FrameLayout.class);
    target.linNoOffersFound = Utils.findRequiredViewAsType(source, R.id.lin_no_offers_found, "field 'linNoOffersFound'", LinearLayout.class);
    // The id is spelled rec_list_offerwals in the resources while the field is recListOfferWalls;
    // both spellings have to be kept as they are.
    target.recListOfferWalls = Utils.findRequiredViewAsType(source, R.id.rec_list_offerwals, "field 'recListOfferWalls'", RecyclerView.class);
    target.tvCurrentLevel = Utils.findRequiredViewAsType(source, R.id.tv_current_level, "field 'tvCurrentLevel'", TextView.class);
    target.tvNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_next_level, "field 'tvNextLevel'", TextView.class);
    target.tvRewardLevel = Utils.findRequiredViewAsType(source, R.id.tv_reward_level, "field 'tvRewardLevel'", TextView.class);
    target.tvEarnedPointsNew = Utils.findRequiredViewAsType(source, R.id.tv_earned_points_new, "field 'tvEarnedPointsNew'", TextView.class);
    target.tvPointsLeft = Utils.findRequiredViewAsType(source, R.id.tv_points_left, "field 'tvPointsLeft'", TextView.class);
    // This is the last lookup, so reaching the end of the constructor means every listed id was
    // found with the expected class.
    target.seekBarLevels = Utils.findRequiredViewAsType(source, R.id.seekBar_levels, "field 'seekBarLevels'", SeekBar.class);
  }

  /**
   * Releases the activity's references to all views bound above; a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is reset below.
    Step3_start_activity target = this.target;
    // A null target means unbind() has already run, so the call is rejected instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; from here on this binding holds no reference to the activity.
    this.target = null;

    // The list mirrors the constructor field for field; a field bound there but left out here
    // would keep its view reachable from the activity after unbinding.
    target.recListSurvey = null;
    target.recListDashBoardNew = null;
    target.tvWallet = null;
    target.frSurvey = null;
    target.linWallet = null;
    target.linContainerDashBoardListNew = null;
    target.linContainerDashBoardList = null;
    target.tvDoneOld = null;
    target.tvAllCountOld = null;
    target.tvShowQuickItemsOld = null;
    target.linQuickItemsOld = null;
    target.recListDashBoard = null;
    target.recCompletion = null;
    target.tvPrivacy = null;
    target.tvTerms = null;
    target.tvReserved = null;
    target.imgMyAccount = null;
    target.imgBanner = null;
    target.btnReview = null;
    target.tvHeadText = null;
    target.btnRateApp = null;
    target.tvGaid = null;
    target.linOffCCPA = null;
    target.btnReopenCCPA = null;
    target.linCompleteProfile = null;
    target.btnCompleteProfile = null;
    target.imgMenu = null;
    target.imgMenuClose = null;
    target.nestedScrollView = null;
    target.tvTimerTimerNextChast = null;
    target.tvNextChestText = null;
    target.cardViewChest = null;
    target.recListFlexBoxCategories = null;
    target.linFlexCategories = null;
    target.tvShowAllFlexbox = null;
    target.tvLoadMore = null;
    target.imgLoadMore = null;
    target.tvLearnMore = null;
    target.recListAll = null;
    target.recListAllHighPaySurvey = null;
    target.linQuickItems = null;
    target.tvShowQuickItems = null;
    target.linFilterFragmentOpen = null;
    target.tvShowAllFeatured = null;
    target.tvNextChest = null;
    target.tvValuePoints = null;
    target.tvValueName = null;
    target.linValueContainer = null;
    target.imgOpenedDailyChest = null;
    target.imgOpenDailyChestNewEarnPage = null;
    target.tvOpenDailyChest = null;
    target.imgInfoDialog = null;
    target.linLoadMore = null;
    target.linNothingFound = null;
    target.tvDone = null;
    target.tvAllCount = null;
    target.tvCategoryName = null;
    target.frContainerHighPaySurvey = null;
    target.shimmerViewContainerLoadMore = null;
    target.frChestContainer = null;
    target.linNoOffersFound = null;
    target.recListOfferWalls = null;
    target.tvCurrentLevel = null;
    target.tvNextLevel = null;
    target.tvRewardLevel = null;
    target.tvEarnedPointsNew = null;
    target.tvPointsLeft = null;
    // After this line every field bound by the constructor is null again, so activity code that
    // runs after unbind() must check for null before touching a view.
    target.seekBarLevels = null;
  }
}
