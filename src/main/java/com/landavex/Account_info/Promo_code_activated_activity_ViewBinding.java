/*
 * Connects the heading text and the account-info button to the fields of a
 * Promo_code_activated_activity, and unbind sets them to null. A second unbind throws
 * IllegalStateException.
 */
package com.landavex.Account_info;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Promo_code_activated_activity_ViewBinding implements Unbinder {
  private Promo_code_activated_activity target;

  /**
   * Uses the window's decor view as the root, so the lookup searches the whole activity window for
   * the ids.
   */
  public Promo_code_activated_activity_ViewBinding(Promo_code_activated_activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain tv_head as a TextView and btn_account_info as a Button, or the lookup
   * throws.
   */
  public Promo_code_activated_activity_ViewBinding(Promo_code_activated_activity target, View source) {
    this.target = target;

    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.btnAccountInfo = Utils.findRequiredViewAsType(source, R.id.btn_account_info, "field 'btnAccountInfo'", Button.class);
  }

  @Override
  public void unbind() {
    Promo_code_activated_activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.btnAccountInfo = null;
  }
}
