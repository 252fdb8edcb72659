/*
 * Binds the views of SignUp_chooser_activity by id into the activity's fields and clears them
 * again on unbind. The one-argument constructor searches the window's decor view; the two-argument
 * one searches any given view.
 */
package com.landavex.SignUp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class SignUp_chooser_activity_ViewBinding implements Unbinder {
  private SignUp_chooser_activity target;

  public SignUp_chooser_activity_ViewBinding(SignUp_chooser_activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUp_chooser_activity_ViewBinding(SignUp_chooser_activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // class, so a layout change fails here at bind time rather than later.
    target.tvStartEarnText = Utils.findRequiredViewAsType(source, R.id.tv_start_earn_text, "field 'tvStartEarnText'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescription'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The field tvGoToSignUp is filled from the id tv_go_to_login; renaming either side means
    // updating this pairing.
    target.tvGoToSignUp = Utils.findRequiredViewAsType(source, R.id.tv_go_to_login, "field 'tvGoToSignUp'", TextView.class);
    target.linSignUpEmail = Utils.findRequiredViewAsType(source, R.id.lin_sign_up_email, "field 'linSignUpEmail'", LinearLayout.class);
    target.linGoogle = Utils.findRequiredViewAsType(source, R.id.lin_google, "field 'linGoogle'", LinearLayout.class);
    target.linFacebook = Utils.findRequiredViewAsType(source, R.id.lin_facebook, "field 'linFacebook'", LinearLayout.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
  }

  @Override
  public void unbind() {
    SignUp_chooser_activity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartEarnText = null;
    target.tvDescription = null;
    target.imgBack = null;
    target.tvGoToSignUp = null;
    target.linSignUpEmail = null;
    target.linGoogle = null;
    target.linFacebook = null;
    target.tvTerms = null;
    target.tvPrivacyPolicy = null;
  }
}
