/*
 * Sets each of Sing_in_activity's twelve view fields to the view with the matching id, and sets
 * them back to null on unbind. The one-argument constructor searches the activity window's decor
 * view. findRequiredViewAsType throws when a view is absent or has another type, and the field
 * name passed in goes into its message.
 */
package com.landavex;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Sing_in_activity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind call throws.
   */
  private Sing_in_activity target;

  public Sing_in_activity_ViewBinding(Sing_in_activity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public Sing_in_activity_ViewBinding(Sing_in_activity target, View source) {
    this.target = target;

    target.tvForgotPass = Utils.findRequiredViewAsType(source, R.id.tv_forgot_pass, "field 'tvForgotPass'", TextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btn_sign_up, "field 'btnSignUp'", Button.class);
    target.edtMail = Utils.findRequiredViewAsType(source, R.id.edt_mail, "field 'edtMail'", EditText.class);
    target.edtPass = Utils.findRequiredViewAsType(source, R.id.edt_pass, "field 'edtPass'", EditText.class);
    target.imgGoogleLogin = Utils.findRequiredViewAsType(source, R.id.img_google_login, "field 'imgGoogleLogin'", ImageView.class);
    target.imgLoginFB = Utils.findRequiredViewAsType(source, R.id.img_login_fb, "field 'imgLoginFB'", ImageView.class);
    target.btnVerifyCaptcha = Utils.findRequiredViewAsType(source, R.id.btn_verify_Captcha, "field 'btnVerifyCaptcha'", Button.class);
    target.imgShowPass = Utils.findRequiredViewAsType(source, R.id.img_show_pass, "field 'imgShowPass'", ImageView.class);
  }

  @Override
  public void unbind() {
    Sing_in_activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the activity.
    this.target = null;

    // Nulling each field removes the activity's references to its views.
    target.tvForgotPass = null;
    target.tvTerms = null;
    target.tvPrivacyPolicy = null;
    target.imgBack = null;
    target.btnLogin = null;
    target.btnSignUp = null;
    target.edtMail = null;
    target.edtPass = null;
    target.imgGoogleLogin = null;
    target.imgLoginFB = null;
    target.btnVerifyCaptcha = null;
    target.imgShowPass = null;
  }
}
