/*
 * Connects the five views of the add-redeem-email layout to the matching Add_new_redeem_email
 * fields and clears them again. Add_new_redeem_email binds a new instance on every onCreateView.
 */
package com.landavex.Account_info.Manage_redeem_emails;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Add_new_redeem_email_ViewBinding implements Unbinder {
  private Add_new_redeem_email target;

  public Add_new_redeem_email_ViewBinding(Add_new_redeem_email target, View source) {
    this.target = target;

    // Each view must exist with the given type; otherwise ButterKnife throws, naming the quoted
    // field.
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.edtMail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtMail'", EditText.class);
    target.dropDown = Utils.findRequiredViewAsType(source, R.id.drop_down, "field 'dropDown'", Spinner.class);
    target.imgRedeem = Utils.findRequiredViewAsType(source, R.id.img_redeem, "field 'imgRedeem'", ImageView.class);
  }

  @Override
  public void unbind() {
    Add_new_redeem_email target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of repeating.
    this.target = null;

    target.btnSave = null;
    target.imgBack = null;
    target.edtMail = null;
    target.dropDown = null;
    target.imgRedeem = null;
  }
}
