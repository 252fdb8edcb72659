/*
 * Binds the single imgBack field of Referrals_invait_by_mail_fragment and clears it on unbind. It
 * throws if img_back is missing or is not an ImageView, and throws IllegalStateException on a
 * second unbind.
 */
package com.landavex.Referals;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Referrals_invait_by_mail_fragment_ViewBinding implements Unbinder {
  private Referrals_invait_by_mail_fragment target;

  public Referrals_invait_by_mail_fragment_ViewBinding(Referrals_invait_by_mail_fragment target,
      View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    Referrals_invait_by_mail_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
  }
}
