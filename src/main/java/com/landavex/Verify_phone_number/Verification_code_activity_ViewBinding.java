/*
 * Looks up five views of the verification-code screen by id and stores them in the activity's
 * fields, then clears those fields on unbind; a second unbind throws because target is already
 * null.
 */
package com.landavex.Verify_phone_number;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Verification_code_activity_ViewBinding implements Unbinder {
  private Verification_code_activity target;

  public Verification_code_activity_ViewBinding(Verification_code_activity target) {
    // The window's decor view contains the content view, so this form only finds the views once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public Verification_code_activity_ViewBinding(Verification_code_activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view isn't of the named class, so one absent
    // view fails the whole binding.
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.btnVerifyCaptcha = Utils.findRequiredViewAsType(source, R.id.btn_verify_Captcha, "field 'btnVerifyCaptcha'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tvTimeLeft'", TextView.class);
  }

  @Override
  public void unbind() {
    Verification_code_activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCode = null;
    target.btnVerifyCaptcha = null;
    target.btnSubmit = null;
    target.btnBack = null;
    target.tvTimeLeft = null;
  }
}
