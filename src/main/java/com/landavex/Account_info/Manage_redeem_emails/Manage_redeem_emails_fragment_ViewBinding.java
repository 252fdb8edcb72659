/*
 * Binds the fragment's RecyclerView, back image and add-email button to views under the given
 * source view, and sets those fields back to null on unbind. The fields are only usable after
 * construction, and a second unbind throws because the stored target is cleared the first time.
 */
package com.landavex.Account_info.Manage_redeem_emails;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Manage_redeem_emails_fragment_ViewBinding implements Unbinder {
  private Manage_redeem_emails_fragment target;

  public Manage_redeem_emails_fragment_ViewBinding(Manage_redeem_emails_fragment target,
      View source) {
    // The target is kept so that unbind can null the same three fields later.
    this.target = target;

    target.recRedeemEmails = Utils.findRequiredViewAsType(source, R.id.rec_redeem_emails, "field 'recRedeemEmails'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.btnAddEmail = Utils.findRequiredViewAsType(source, R.id.btn_add_email, "field 'btnAddEmail'", Button.class);
  }

  @Override
  public void unbind() {
    Manage_redeem_emails_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recRedeemEmails = null;
    target.imgBack = null;
    target.btnAddEmail = null;
  }
}
