/*
 * Connects each annotated view field of Sign_up_activity to its view in the layout, and later
 * clears those fields. The constructor looks up every view by id under a root view and fails if
 * one is missing or has another type. unbind sets the same fields back to null, so the activity no
 * longer holds the views.
 */
package com.landavex;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Sign_up_activity_ViewBinding implements Unbinder {
  private Sign_up_activity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set. onCreate
   * calls setContentView before ButterKnife.bind for this reason.
   */
  public Sign_up_activity_ViewBinding(Sign_up_activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Sign_up_activity_ViewBinding(Sign_up_activity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is not found or the
    // view's type does not match.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btn_sign_up, "field 'btnSignUp'", Button.class);
    target.edtMail = Utils.findRequiredViewAsType(source, R.id.edt_mail, "field 'edtMail'", EditText.class);
    target.edtPass = Utils.findRequiredViewAsType(source, R.id.edt_pass, "field 'edtPass'", EditText.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    target.ck13Years = Utils.findRequiredViewAsType(source, R.id.checkBox_13_years, "field 'ck13Years'", CheckBox.class);
    target.ckGetAds = Utils.findRequiredViewAsType(source, R.id.checkBox_get_ads, "field 'ckGetAds'", CheckBox.class);
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
    target.imgGoogleLogin = Utils.findRequiredViewAsType(source, R.id.img_google_login, "field 'imgGoogleLogin'", ImageView.class);
    target.imgLoginFB = Utils.findRequiredViewAsType(source, R.id.img_login_fb, "field 'imgLoginFB'", ImageView.class);
    target.btnVerifyCaptcha = Utils.findRequiredViewAsType(source, R.id.btn_verify_Captcha, "field 'btnVerifyCaptcha'", Button.class);
    target.imgShowPass = Utils.findRequiredViewAsType(source, R.id.img_show_pass, "field 'imgShowPass'", ImageView.class);
  }

  @Override
  public void unbind() {
    Sign_up_activity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any later access to these fields, such as from a pending request callback, sees
    // null.
    target.tvHead = null;
    target.tvTerms = null;
    target.tvPrivacyPolicy = null;
    target.imgBack = null;
    target.btnSignUp = null;
    target.edtMail = null;
    target.edtPass = null;
    target.edtUserName = null;
    target.ck13Years = null;
    target.ckGetAds = null;
    target.btnSignIn = null;
    target.imgGoogleLogin = null;
    target.imgLoginFB = null;
    target.btnVerifyCaptcha = null;
    target.imgShowPass = null;
  }
}
