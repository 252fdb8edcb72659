/*
 * Wires Verify_your_account_fragment's eight views. The constructor finds each id in the source
 * view and stores it, checked against the expected type, in the fragment's package-private fields.
 * unbind clears those fields again. Every lookup is required, so a missing id or a wrong view type
 * fails at bind time with the field name in the error.
 */
package com.landavex.Verify_your_account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Verify_your_account_fragment_ViewBinding implements Unbinder {
  private Verify_your_account_fragment target;

  /**
   * source must be the inflated verify_your_account_fragment layout, because each of the eight ids
   * is looked up in it.
   */
  public Verify_your_account_fragment_ViewBinding(Verify_your_account_fragment target,
      View source) {
    this.target = target;

    target.btnConfMail = Utils.findRequiredViewAsType(source, R.id.lin_confirm_mail, "field 'btnConfMail'", LinearLayout.class);
    target.btnConfPhone = Utils.findRequiredViewAsType(source, R.id.lin_confirm_phone, "field 'btnConfPhone'", LinearLayout.class);
    target.btnConfirmPhone = Utils.findRequiredViewAsType(source, R.id.btn_conf_phone, "field 'btnConfirmPhone'", Button.class);
    target.btnConfirmEmail = Utils.findRequiredViewAsType(source, R.id.btn_confirmed_mail, "field 'btnConfirmEmail'", Button.class);
    target.linWallet = Utils.findRequiredViewAsType(source, R.id.lin_wallet, "field 'linWallet'", LinearLayout.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet_value, "field 'tvWallet'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.ic_logo_landavex, "field 'imgLogo'", ImageView.class);
    target.imgMyAccount = Utils.findRequiredViewAsType(source, R.id.img_my_account, "field 'imgMyAccount'", ImageView.class);
  }

  @Override
  public void unbind() {
    Verify_your_account_fragment target = this.target;
    // unbind works once: the first call nulls target, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfMail = null;
    target.btnConfPhone = null;
    target.btnConfirmPhone = null;
    target.btnConfirmEmail = null;
    target.linWallet = null;
    target.tvWallet = null;
    target.imgLogo = null;
    target.imgMyAccount = null;
  }
}
