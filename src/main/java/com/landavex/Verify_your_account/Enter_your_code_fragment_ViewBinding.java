/*
 * Connects the five views that Enter_your_code_fragment binds with ButterKnife. The constructor
 * finds each id in source and writes the view into the fragment's field, and unbind sets those
 * fields back to null. Every id must exist in source with the stated type; the quoted field name
 * identifies each lookup.
 */
package com.landavex.Verify_your_account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Enter_your_code_fragment_ViewBinding implements Unbinder {
  private Enter_your_code_fragment target;

  @UiThread
  public Enter_your_code_fragment_ViewBinding(Enter_your_code_fragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    target.btnSendCode = Utils.findRequiredViewAsType(source, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    target.imgResend = Utils.findRequiredViewAsType(source, R.id.img_resend, "field 'imgResend'", ImageView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
  }

  @Override
  public void unbind() {
    Enter_your_code_fragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the fragment even while it
    // nulls them through the local copy.
    this.target = null;

    target.imgBack = null;
    target.linError = null;
    target.btnSendCode = null;
    target.imgResend = null;
    target.edtCode = null;
  }
}
