/*
 * Connects a Withdraw_points_fragment to the views of an inflated layout: ButterKnife looks up
 * each view by resource id and stores it in the fragment's matching field, and unbind detaches
 * them again. The constructor must run before the fragment touches any bound field. unbind undoes
 * every assignment, after which the fields are null. Lookups happen once, in the order written, so
 * the first missing or mismatched view stops the binding with an exception and leaves the later
 * fields unset.
 */
package com.landavex.Withdraw_points;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

/**
 * Implements Unbinder so whoever holds this object can release all bound views through a single
 * unbind call.
 */
public class Withdraw_points_fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which marks this binding as
   * spent.
   */
  private Withdraw_points_fragment target;

  /**
   * source is the root whose view tree is searched for each id, so every id below has to be
   * present in that tree.
   */
  public Withdraw_points_fragment_ViewBinding(Withdraw_points_fragment target, View source) {
    // Saved first so that unbind can later reach the same fragment. The assignments below write
    // straight into its fields, which works only because those fields are not private.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not found or the view is
    // not of the given class. The quoted text names the field in that error message.
    target.tvBtc = Utils.findRequiredViewAsType(source, R.id.tv_btc, "field 'tvBtc'", TextView.class);
    target.tvPayPal = Utils.findRequiredViewAsType(source, R.id.tv_paypal, "field 'tvPayPal'", TextView.class);
    target.tvGiftCard = Utils.findRequiredViewAsType(source, R.id.tv_gift_card, "field 'tvGiftCard'", TextView.class);
    target.cardBtc = Utils.findRequiredViewAsType(source, R.id.card_btc, "field 'cardBtc'", CardView.class);
    target.cardPayPal = Utils.findRequiredViewAsType(source, R.id.card_paypal, "field 'cardPayPal'", CardView.class);
    target.cardGiftCard = Utils.findRequiredViewAsType(source, R.id.card_gift_card, "field 'cardGiftCard'", CardView.class);
    target.recListGiftCard = Utils.findRequiredViewAsType(source, R.id.rec_list_gift_card, "field 'recListGiftCard'", RecyclerView.class);
    target.linMoreGiftCard = Utils.findRequiredViewAsType(source, R.id.lin_more_gift_card, "field 'linMoreGiftCard'", LinearLayout.class);
    target.tvViewHistory = Utils.findRequiredViewAsType(source, R.id.tv_view_history, "field 'tvViewHistory'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    target.edtExchangeBTC = Utils.findRequiredViewAsType(source, R.id.edt_points_exchange_btc, "field 'edtExchangeBTC'", EditText.class);
    // edt_points_exchange_btc above is required to be an EditText, while edt_btc is only checked
    // as a TextView, so the layout may use any TextView subclass here. Changing the class argument
    // to EditText would fail binding if the layout view is a plain TextView.
    target.edtBTC = Utils.findRequiredViewAsType(source, R.id.edt_btc, "field 'edtBTC'", TextView.class);
    target.btnConfirmBTC = Utils.findRequiredViewAsType(source, R.id.btn_confirm_btc, "field 'btnConfirmBTC'", Button.class);
    target.edtExchangePaypal = Utils.findRequiredViewAsType(source, R.id.edt_exchange_paypal, "field 'edtExchangePaypal'", EditText.class);
    target.tvUsd = Utils.findRequiredViewAsType(source, R.id.tv_usd, "field 'tvUsd'", TextView.class);
    target.edtMailPaypal = Utils.findRequiredViewAsType(source, R.id.edt_mail_paypal, "field 'edtMailPaypal'", EditText.class);
    target.btnConfirmPaypal = Utils.findRequiredViewAsType(source, R.id.btn_confirm_paypal, "field 'btnConfirmPaypal'", Button.class);
    target.edtCoinbaseMail = Utils.findRequiredViewAsType(source, R.id.edt_coinbase_mail, "field 'edtCoinbaseMail'", EditText.class);
    target.tvWithdrawPoints = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_points, "field 'tvWithdrawPoints'", TextView.class);
    target.tvSelectedGiftCard = Utils.findRequiredViewAsType(source, R.id.tv_selected_gift_card, "field 'tvSelectedGiftCard'", TextView.class);
    target.tvMailGiftCard = Utils.findRequiredViewAsType(source, R.id.tv_mail_gift_card, "field 'tvMailGiftCard'", TextView.class);
    target.btnConfirmGiftCard = Utils.findRequiredViewAsType(source, R.id.btn_confirm_gift_card, "field 'btnConfirmGiftCard'", Button.class);
    // tv_wallet_value fills tvWallet; ids and field names differ here and in other lines, so
    // renaming either side means updating this mapping.
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet_value, "field 'tvWallet'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.linWallet = Utils.findRequiredViewAsType(source, R.id.lin_wallet, "field 'linWallet'", LinearLayout.class);
    // The CardView check makes binding fail right here if the view at card_account_info is changed
    // to another container type.
    target.accountInfo = Utils.findRequiredViewAsType(source, R.id.card_account_info, "field 'accountInfo'", CardView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvNoCard = Utils.findRequiredViewAsType(source, R.id.tv_no_card, "field 'tvNoCard'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.ic_logo_landavex, "field 'imgLogo'", ImageView.class);
    target.frChooserEmailBTC = Utils.findRequiredViewAsType(source, R.id.fr_chooser_email_btc, "field 'frChooserEmailBTC'", FrameLayout.class);
    // The Spinner type is checked at bind time, so a layout that puts another widget at this id
    // throws here rather than at first use.
    target.dropDownBTC = Utils.findRequiredViewAsType(source, R.id.drop_down_btc, "field 'dropDownBTC'", Spinner.class);
    target.frChooserEmailPayPal = Utils.findRequiredViewAsType(source, R.id.fr_chooser_email_paypal, "field 'frChooserEmailPayPal'", FrameLayout.class);
    target.dropDownPayPal = Utils.findRequiredViewAsType(source, R.id.drop_down_paypal, "field 'dropDownPayPal'", Spinner.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    target.tvReserved = Utils.findRequiredViewAsType(source, R.id.tv_reserved, "field 'tvReserved'", TextView.class);
    target.btnManageReemEmailsBTC = Utils.findRequiredViewAsType(source, R.id.btn_manage_emails_btc, "field 'btnManageReemEmailsBTC'", Button.class);
    target.btnManageReemEmailsPayPal = Utils.findRequiredViewAsType(source, R.id.btn_manage_emails_pay_pal, "field 'btnManageReemEmailsPayPal'", Button.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.dropDownCryptoValue = Utils.findRequiredViewAsType(source, R.id.drop_down_crypto_values, "field 'dropDownCryptoValue'", Spinner.class);
    target.linDescribeCrypto = Utils.findRequiredViewAsType(source, R.id.lin_describe_crypto, "field 'linDescribeCrypto'", LinearLayout.class);
    target.tvDescCryptoTextHead = Utils.findRequiredViewAsType(source, R.id.tv_describe_crypto_text_head, "field 'tvDescCryptoTextHead'", TextView.class);
    target.tvDescCryptoLink = Utils.findRequiredViewAsType(source, R.id.tv_describe_crypto_link, "field 'tvDescCryptoLink'", TextView.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
    target.imgMyAccount = Utils.findRequiredViewAsType(source, R.id.img_my_account, "field 'imgMyAccount'", ImageView.class);
    // button5 fills btn5; as with every id here, a missing view fails the whole constructor, not
    // just this field.
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.button5, "field 'btn5'", Button.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    target.frSelectGiftCard = Utils.findRequiredViewAsType(source, R.id.fr_select_gift_card, "field 'frSelectGiftCard'", FrameLayout.class);
    target.tvZendeskLink = Utils.findRequiredViewAsType(source, R.id.tv_zendesk_link, "field 'tvZendeskLink'", TextView.class);
    target.tvZendeskLinkPayPal = Utils.findRequiredViewAsType(source, R.id.tv_zendesk_link_pay_pal, "field 'tvZendeskLinkPayPal'", TextView.class);
    // Last lookup; an exception from any earlier line leaves this field and the others after the
    // failing one unassigned, while earlier ones stay set.
    target.tvZendeskLinkGiftCard = Utils.findRequiredViewAsType(source, R.id.tv_zendesk_link_gift_card, "field 'tvZendeskLinkGiftCard'", TextView.class);
  }

  /**
   * unbind may be called once per binding: the first call clears every field, and a second call
   * throws.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled.
    Withdraw_points_fragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks the binding as used, which the check above relies on for
    // any later call.
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment stops holding views of the
    // old layout. A field added to the constructor needs a matching line here, or it keeps its
    // view.
    target.tvBtc = null;
    target.tvPayPal = null;
    target.tvGiftCard = null;
    target.cardBtc = null;
    target.cardPayPal = null;
    target.cardGiftCard = null;
    target.recListGiftCard = null;
    target.linMoreGiftCard = null;
    target.tvViewHistory = null;
    target.tvExchange = null;
    target.edtExchangeBTC = null;
    target.edtBTC = null;
    target.btnConfirmBTC = null;
    target.edtExchangePaypal = null;
    target.tvUsd = null;
    target.edtMailPaypal = null;
    target.btnConfirmPaypal = null;
    target.edtCoinbaseMail = null;
    target.tvWithdrawPoints = null;
    target.tvSelectedGiftCard = null;
    target.tvMailGiftCard = null;
    target.btnConfirmGiftCard = null;
    target.tvWallet = null;
    target.tvBalance = null;
    target.tvDescribe = null;
    target.linWallet = null;
    target.accountInfo = null;
    target.nestedScrollView = null;
    target.tvNoCard = null;
    target.imgLogo = null;
    target.frChooserEmailBTC = null;
    target.dropDownBTC = null;
    target.frChooserEmailPayPal = null;
    target.dropDownPayPal = null;
    target.tvPrivacy = null;
    target.tvTerms = null;
    target.tvReserved = null;
    target.btnManageReemEmailsBTC = null;
    target.btnManageReemEmailsPayPal = null;
    target.tvPercent = null;
    target.dropDownCryptoValue = null;
    target.linDescribeCrypto = null;
    target.tvDescCryptoTextHead = null;
    target.tvDescCryptoLink = null;
    target.tvPaymentAmount = null;
    target.imgMyAccount = null;
    target.btn5 = null;
    target.imgMenu = null;
    target.frSelectGiftCard = null;
    target.tvZendeskLink = null;
    target.tvZendeskLinkPayPal = null;
    // After this block, any use of these fields in the fragment throws NullPointerException until
    // a new binding is made.
    target.tvZendeskLinkGiftCard = null;
  }
}
