/*
 * Connects the views of the account-info screen to the fields of an Account_info_fragment, and
 * later releases them. The constructor looks up each view by its id under the given root view,
 * checks its type, and stores it in the matching fragment field. unbind forgets the target and
 * sets every one of those fields to null. The constructor must run before unbind. Each instance
 * can be unbound only once, because a second call finds the target already null and throws.
 */
package com.landavex.Account_info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Account_info_fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is set to null by unbind, and that null is what
   * makes a repeated unbind fail.
   */
  private Account_info_fragment target;

  /**
   * source must be a root that contains every id looked up below. Utils.findRequiredViewAsType
   * throws if an id is missing or the view is not of the given class, and the quoted field text
   * names the field in that error.
   */
  public Account_info_fragment_ViewBinding(Account_info_fragment target, View source) {
    this.target = target;

    // Each assignment writes straight into a package-visible field of the fragment, so the field
    // names here must match the fragment's declarations exactly.
    target.cardAccountIfo = Utils.findRequiredViewAsType(source, R.id.card_account_info, "field 'cardAccountIfo'", CardView.class);
    target.cardMailAddress = Utils.findRequiredViewAsType(source, R.id.card_mail_address, "field 'cardMailAddress'", CardView.class);
    target.cardChangePassword = Utils.findRequiredViewAsType(source, R.id.card_change_password, "field 'cardChangePassword'", CardView.class);
    target.cardAccountRemoval = Utils.findRequiredViewAsType(source, R.id.card_account_removal, "field 'cardAccountRemoval'", CardView.class);
    target.cardPromoCenter = Utils.findRequiredViewAsType(source, R.id.card_promo_codes, "field 'cardPromoCenter'", CardView.class);
    target.cardCommunicationCanter = Utils.findRequiredViewAsType(source, R.id.card_communication_settings, "field 'cardCommunicationCanter'", CardView.class);
    target.cardCcpaItem = Utils.findRequiredViewAsType(source, R.id.card_ccpa_item, "field 'cardCcpaItem'", CardView.class);
    target.cardGdprItem = Utils.findRequiredViewAsType(source, R.id.card_gdpr_item, "field 'cardGdprItem'", CardView.class);
    target.imgAccountInfo = Utils.findRequiredViewAsType(source, R.id.img_account_info, "field 'imgAccountInfo'", ImageView.class);
    target.imgMailAddress = Utils.findRequiredViewAsType(source, R.id.img_mail_address, "field 'imgMailAddress'", ImageView.class);
    target.imgChangePass = Utils.findRequiredViewAsType(source, R.id.img_change_password, "field 'imgChangePass'", ImageView.class);
    target.imgAccountRemoval = Utils.findRequiredViewAsType(source, R.id.img_account_removal, "field 'imgAccountRemoval'", ImageView.class);
    target.imgPromoCodes = Utils.findRequiredViewAsType(source, R.id.img_promo_codes, "field 'imgPromoCodes'", ImageView.class);
    target.swCommunication = Utils.findRequiredViewAsType(source, R.id.switch_communication, "field 'swCommunication'", SwitchCompat.class);
    target.cardUpdateMarketProfile = Utils.findRequiredViewAsType(source, R.id.card_update_marketing, "field 'cardUpdateMarketProfile'", CardView.class);
    target.cardManageRedeemEmails = Utils.findRequiredViewAsType(source, R.id.card_manage_redeem_emails, "field 'cardManageRedeemEmails'", CardView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCreated = Utils.findRequiredViewAsType(source, R.id.tv_created, "field 'tvCreated'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    // Field names and ids do not always match: tvAmount takes the wallet value view, and imgLogo
    // below takes ic_logo_landavex.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_value, "field 'tvAmount'", TextView.class);
    target.linWallet = Utils.findRequiredViewAsType(source, R.id.lin_wallet, "field 'linWallet'", LinearLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.ic_logo_landavex, "field 'imgLogo'", ImageView.class);
    target.imgMyAccount = Utils.findRequiredViewAsType(source, R.id.img_my_account, "field 'imgMyAccount'", ImageView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    target.imgMenuClose = Utils.findRequiredViewAsType(source, R.id.img_menu_close, "field 'imgMenuClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first, so the fields can still be cleared after this.target has been set
    // to null.
    Account_info_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null means the fragment no longer holds any view from the bound
    // hierarchy once unbind returns.
    target.cardAccountIfo = null;
    target.cardMailAddress = null;
    target.cardChangePassword = null;
    target.cardAccountRemoval = null;
    target.cardPromoCenter = null;
    target.cardCommunicationCanter = null;
    target.cardCcpaItem = null;
    target.cardGdprItem = null;
    target.imgAccountInfo = null;
    target.imgMailAddress = null;
    target.imgChangePass = null;
    target.imgAccountRemoval = null;
    target.imgPromoCodes = null;
    target.swCommunication = null;
    target.cardUpdateMarketProfile = null;
    target.cardManageRedeemEmails = null;
    target.tvUserName = null;
    target.tvCreated = null;
    target.imgUser = null;
    target.tvEmail = null;
    target.tvAmount = null;
    target.linWallet = null;
    target.imgLogo = null;
    target.imgMyAccount = null;
    target.imgMenu = null;
    target.imgMenuClose = null;
  }
}
