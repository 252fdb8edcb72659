/*
 * Connects the back image and the continue and cancel buttons to the fields of an
 * Account_removal_fragment, and unbind sets those fields to null again. A second unbind throws
 * IllegalStateException because the target has already been cleared.
 */
package com.landavex.Account_info;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Account_removal_fragment_ViewBinding implements Unbinder {
  private Account_removal_fragment target;

  /**
   * source must contain img_back, btn_continue and btn_cancel with these view types, or the lookup
   * throws.
   */
  public Account_removal_fragment_ViewBinding(Account_removal_fragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    Account_removal_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.btnContinue = null;
    target.btnCancel = null;
  }
}
