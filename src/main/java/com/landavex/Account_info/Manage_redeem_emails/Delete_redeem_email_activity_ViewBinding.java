/*
 * Connects the delete-email activity's button and mail text view to the matching views in its
 * layout, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as the search root, and a missing or wrongly typed view makes construction throw.
 */
package com.landavex.Account_info.Manage_redeem_emails;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Delete_redeem_email_activity_ViewBinding implements Unbinder {
  private Delete_redeem_email_activity target;

  public Delete_redeem_email_activity_ViewBinding(
      Delete_redeem_email_activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Delete_redeem_email_activity_ViewBinding(Delete_redeem_email_activity target,
      View source) {
    this.target = target;

    target.btnDeleteEmail = Utils.findRequiredViewAsType(source, R.id.btn_delete_email, "field 'btnDeleteEmail'", Button.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
  }

  @Override
  public void unbind() {
    Delete_redeem_email_activity target = this.target;
    // Because target is nulled on the first unbind, calling unbind a second time throws here
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDeleteEmail = null;
    target.tvMail = null;
  }
}
