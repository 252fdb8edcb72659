/*
 * Connects the back icon, submit text view and promo code field of the promo codes layout to
 * Promo_codes_fragment, and clears them on unbind.
 */
package com.landavex.Account_info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Promo_codes_fragment_ViewBinding implements Unbinder {
  private Promo_codes_fragment target;

  public Promo_codes_fragment_ViewBinding(Promo_codes_fragment target, View source) {
    this.target = target;

    // A missing or mistyped view makes ButterKnife throw at bind time, naming the quoted field.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.edtPromoCode = Utils.findRequiredViewAsType(source, R.id.edt_promo_code, "field 'edtPromoCode'", EditText.class);
  }

  @Override
  public void unbind() {
    Promo_codes_fragment target = this.target;
    // A second unbind throws because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.btnSubmit = null;
    target.edtPromoCode = null;
  }
}
