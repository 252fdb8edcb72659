/*
 * Wires the four views of the change-password layout into the fragment's fields. The constructor
 * looks each view up by id in the source view and casts it, and unbind clears the fields so the
 * fragment stops holding the view tree. Utils.findRequiredViewAsType throws if an id is missing or
 * the view has another type, and names the field in the message.
 */
package com.landavex.Account_info;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Account_info_change_password_fragment_ViewBinding implements Unbinder {
  private Account_info_change_password_fragment target;

  @UiThread
  public Account_info_change_password_fragment_ViewBinding(Account_info_change_password_fragment target,
      View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtNewPassword'", EditText.class);
    target.edtCurrentPassword = Utils.findRequiredViewAsType(source, R.id.edt_password_current, "field 'edtCurrentPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Account_info_change_password_fragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.btnSave = null;
    target.edtNewPassword = null;
    target.edtCurrentPassword = null;
  }
}
