/*
 * Finds each of the fourteen views the menu fragment uses and stores it in the matching field,
 * then sets all fourteen back to null on unbind.
 */
package com.landavex.Menu_profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Menu_profile_fragment_ViewBinding implements Unbinder {
  private Menu_profile_fragment target;

  /**
   * Keeps the fragment so unbind can clear the same fields later.
   */
  public Menu_profile_fragment_ViewBinding(Menu_profile_fragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so a layout without one of these ids stops binding at that line and leaves
    // later fields unset.
    target.cardAccountInfo = Utils.findRequiredViewAsType(source, R.id.card_account_info, "field 'cardAccountInfo'", CardView.class);
    target.cardPointHistory = Utils.findRequiredViewAsType(source, R.id.card_point_history, "field 'cardPointHistory'", CardView.class);
    target.cardSupportCenter = Utils.findRequiredViewAsType(source, R.id.card_support_center, "field 'cardSupportCenter'", CardView.class);
    target.cardReferrals = Utils.findRequiredViewAsType(source, R.id.card_referrals, "field 'cardReferrals'", CardView.class);
    target.cardReviewApp = Utils.findRequiredViewAsType(source, R.id.card_review_on_play_market, "field 'cardReviewApp'", CardView.class);
    target.cardInbox = Utils.findRequiredViewAsType(source, R.id.card_inbox, "field 'cardInbox'", CardView.class);
    target.cardLogOut = Utils.findRequiredViewAsType(source, R.id.card_log_out, "field 'cardLogOut'", CardView.class);
    target.cardTerms = Utils.findRequiredViewAsType(source, R.id.card_terms, "field 'cardTerms'", CardView.class);
    target.cardPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.card_privacy_policy, "field 'cardPrivacyPolicy'", CardView.class);
    // tvAmount is the field that GetWallet writes the balance into, so the wallet text depends on
    // this lookup.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_value, "field 'tvAmount'", TextView.class);
    target.linWallet = Utils.findRequiredViewAsType(source, R.id.lin_wallet, "field 'linWallet'", LinearLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.ic_logo_landavex, "field 'imgLogo'", ImageView.class);
    target.imgMyAccount = Utils.findRequiredViewAsType(source, R.id.img_my_account, "field 'imgMyAccount'", ImageView.class);
    // imgMenu is read by the menu click handler and by callbackInterface, which swap its icon.
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'imgMenu'", ImageView.class);
  }

  /**
   * Clears the link to the fragment before clearing its fields, so a second call finds target null
   * and throws.
   */
  @Override
  public void unbind() {
    Menu_profile_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field is null, so handlers or network callbacks that touch these
    // views must run only while bound.
    target.cardAccountInfo = null;
    target.cardPointHistory = null;
    target.cardSupportCenter = null;
    target.cardReferrals = null;
    target.cardReviewApp = null;
    target.cardInbox = null;
    target.cardLogOut = null;
    target.cardTerms = null;
    target.cardPrivacyPolicy = null;
    target.tvAmount = null;
    target.linWallet = null;
    target.imgLogo = null;
    target.imgMyAccount = null;
    target.imgMenu = null;
  }
}
