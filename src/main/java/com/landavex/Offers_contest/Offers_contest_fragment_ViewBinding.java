/*
 * Binds the views of an offers-contest fragment layout to that fragment's fields, and later
 * releases them. The constructor looks up each view by resource ID in the inflated source view and
 * stores it, cast to its widget type, in the matching field of the target. unbind() reverses this
 * by nulling each field. The constructor runs first, and unbind() may succeed only once, because a
 * second call finds no target and throws.
 */
package com.landavex.Offers_contest;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;
import com.landavex.Support.CustomTextViewLast;

/**
 * Implements ButterKnife's Unbinder, so whoever creates it can release the bound views through
 * unbind() when the fragment's view is torn down.
 */
public class Offers_contest_fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind() sets it to null and uses that null as its
   * already-cleared marker.
   */
  private Offers_contest_fragment target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws IllegalStateException when
   * the ID is absent from source or the view has another type. The quoted field text is what that
   * message names, so a layout missing any one of these IDs fails the whole bind.
   */
  public Offers_contest_fragment_ViewBinding(Offers_contest_fragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.recListOfferContest = Utils.findRequiredViewAsType(source, R.id.rec_list_offer_contest, "field 'recListOfferContest'", RecyclerView.class);
    target.tvWeekly = Utils.findRequiredViewAsType(source, R.id.tv_weekly, "field 'tvWeekly'", TextView.class);
    target.tvMonthly = Utils.findRequiredViewAsType(source, R.id.tv_monthly, "field 'tvMonthly'", TextView.class);
    target.btnWhereYouRank = Utils.findRequiredViewAsType(source, R.id.btn_where_you_rank, "field 'btnWhereYouRank'", Button.class);
    target.btnLeaderBoard = Utils.findRequiredViewAsType(source, R.id.btn_leader_board, "field 'btnLeaderBoard'", Button.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvCountOffers = Utils.findRequiredViewAsType(source, R.id.tv_count_offers, "field 'tvCountOffers'", TextView.class);
    target.tvCountPoints = Utils.findRequiredViewAsType(source, R.id.tv_count_points, "field 'tvCountPoints'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.linMore = Utils.findRequiredViewAsType(source, R.id.lin_more, "field 'linMore'", LinearLayout.class);
    target.tvPrizePool = Utils.findRequiredViewAsType(source, R.id.tv_prize_pool, "field 'tvPrizePool'", TextView.class);
    target.recListPrizeList = Utils.findRequiredViewAsType(source, R.id.rec_list_prize_list, "field 'recListPrizeList'", RecyclerView.class);
    target.imgInfoDialog = Utils.findRequiredViewAsType(source, R.id.img_info_dialog, "field 'imgInfoDialog'", ImageView.class);
    target.tvReferral = Utils.findRequiredViewAsType(source, R.id.tv_referral, "field 'tvReferral'", TextView.class);
    target.tvCashback = Utils.findRequiredViewAsType(source, R.id.tv_cashback, "field 'tvCashback'", TextView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    // The prize-pool total is typed as CustomTextViewLast rather than a plain TextView, so the
    // layout must declare that class for this ID.
    target.tvTotalPrizePool = Utils.findRequiredViewAsType(source, R.id.tv_total_prize_pool, "field 'tvTotalPrizePool'", CustomTextViewLast.class);
    target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tvTimeLeft'", TextView.class);
    target.tvHeadText = Utils.findRequiredViewAsType(source, R.id.tv_head_text, "field 'tvHeadText'", TextView.class);
    target.linReferralLink = Utils.findRequiredViewAsType(source, R.id.lin_referral_link, "field 'linReferralLink'", LinearLayout.class);
    target.frCopyLink = Utils.findRequiredViewAsType(source, R.id.fr_copy_link, "field 'frCopyLink'", FrameLayout.class);
    target.tvRefLink = Utils.findRequiredViewAsType(source, R.id.tv_ref_link, "field 'tvRefLink'", TextView.class);
    target.linHead = Utils.findRequiredViewAsType(source, R.id.lin_head, "field 'linHead'", LinearLayout.class);
    target.linBody = Utils.findRequiredViewAsType(source, R.id.lin_body, "field 'linBody'", LinearLayout.class);
    target.linWhereYouRank = Utils.findRequiredViewAsType(source, R.id.lin_where_you_rank, "field 'linWhereYouRank'", LinearLayout.class);
    target.linComingSoon = Utils.findRequiredViewAsType(source, R.id.lin_coming_soon, "field 'linComingSoon'", LinearLayout.class);
    // Field names and IDs differ in word order here (tvPlaceOneName reads tv_one_place_name), so
    // renaming either side must keep this mapping in step.
    target.tvPlaceOneName = Utils.findRequiredViewAsType(source, R.id.tv_one_place_name, "field 'tvPlaceOneName'", TextView.class);
    target.tvPlaceTwoName = Utils.findRequiredViewAsType(source, R.id.tv_two_place_name, "field 'tvPlaceTwoName'", TextView.class);
    target.tvPlaceThreeName = Utils.findRequiredViewAsType(source, R.id.tv_three_place_name, "field 'tvPlaceThreeName'", TextView.class);
    // The coming-soon text is bound from the generic ID tv_text, not from an ID carrying its own
    // name.
    target.tvTextComingSoon = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvTextComingSoon'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below can still
    // reach the fragment.
    Offers_contest_fragment target = this.target;
    // A second unbind() ends here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's hold on the old view tree. Any code touching
    // these fields afterwards gets null until a new binding is made.
    target.imgBack = null;
    target.recListOfferContest = null;
    target.tvWeekly = null;
    target.tvMonthly = null;
    target.btnWhereYouRank = null;
    target.btnLeaderBoard = null;
    target.tvUserName = null;
    target.tvPlace = null;
    target.tvCountOffers = null;
    target.tvCountPoints = null;
    target.imgAvatar = null;
    target.linMore = null;
    target.tvPrizePool = null;
    target.recListPrizeList = null;
    target.imgInfoDialog = null;
    target.tvReferral = null;
    target.tvCashback = null;
    target.tvFirst = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvTotalPrizePool = null;
    target.tvTimeLeft = null;
    target.tvHeadText = null;
    target.linReferralLink = null;
    target.frCopyLink = null;
    target.tvRefLink = null;
    target.linHead = null;
    target.linBody = null;
    target.linWhereYouRank = null;
    target.linComingSoon = null;
    target.tvPlaceOneName = null;
    target.tvPlaceTwoName = null;
    target.tvPlaceThreeName = null;
    target.tvTextComingSoon = null;
  }
}
