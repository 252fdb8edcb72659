/*
 * Fills the twelve @BindView fields of Referrals_fragment from a view tree and later clears them;
 * ButterKnife.bind creates it for that fragment. Each lookup uses findRequiredViewAsType, which
 * throws when the id is absent or the view has another type, and names the field in the message.
 * unbind sets every field to null and rejects a second call.
 */
package com.landavex.Referals;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Referrals_fragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also serves as the already-unbound flag checked at the start of
   * unbind.
   */
  private Referrals_fragment target;

  public Referrals_fragment_ViewBinding(Referrals_fragment target, View source) {
    this.target = target;

    target.btnYourStats = Utils.findRequiredViewAsType(source, R.id.btn_your_stats, "field 'btnYourStats'", AppCompatButton.class);
    target.tvCountReferrals = Utils.findRequiredViewAsType(source, R.id.tv_count_referrals, "field 'tvCountReferrals'", TextView.class);
    target.edtRefLink = Utils.findRequiredViewAsType(source, R.id.edt_ref_link, "field 'edtRefLink'", EditText.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.imgCopy = Utils.findRequiredViewAsType(source, R.id.img_copy, "field 'imgCopy'", ImageView.class);
    target.linWallet = Utils.findRequiredViewAsType(source, R.id.lin_wallet, "field 'linWallet'", LinearLayout.class);
    // The field name tvWallet differs from the id tv_wallet_value; only the id matters for the
    // lookup.
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet_value, "field 'tvWallet'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.ic_logo_landavex, "field 'imgLogo'", ImageView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    target.btnReferralList = Utils.findRequiredViewAsType(source, R.id.btn_referral_list, "field 'btnReferralList'", Button.class);
    target.imgMyAccount = Utils.findRequiredViewAsType(source, R.id.img_my_account, "field 'imgMyAccount'", ImageView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'imgMenu'", ImageView.class);
  }

  @Override
  public void unbind() {
    Referrals_fragment target = this.target;
    // A second unbind fails here because the first one nulled target, so the fragment's fields are
    // never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnYourStats = null;
    target.tvCountReferrals = null;
    target.edtRefLink = null;
    target.btnShare = null;
    target.imgCopy = null;
    target.linWallet = null;
    target.tvWallet = null;
    target.imgLogo = null;
    target.tvTerms = null;
    target.btnReferralList = null;
    target.imgMyAccount = null;
    target.imgMenu = null;
  }
}
