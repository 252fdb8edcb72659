/*
 * Looks up seven views of the login chooser screen by id and stores them in fields of
 * Login_chooser_activity, then sets those fields back to null on unbind. All lookups happen during
 * construction, so the activity's layout must already be set when the binding is created. Each
 * binding can be unbound only once.
 */
package com.landavex.Login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Login_chooser_activity_ViewBinding implements Unbinder {
  private Login_chooser_activity target;

  @UiThread
  public Login_chooser_activity_ViewBinding(Login_chooser_activity target) {
    // With no explicit root given, the search starts from the window's decor view, which holds all
    // the content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_chooser_activity_ViewBinding(Login_chooser_activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted string names the field in that error.
    target.tvGoToSignUp = Utils.findRequiredViewAsType(source, R.id.tv_go_to_sign_up, "field 'tvGoToSignUp'", TextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.linSignUpEmail = Utils.findRequiredViewAsType(source, R.id.lin_sign_up_email, "field 'linSignUpEmail'", LinearLayout.class);
    target.linGoogle = Utils.findRequiredViewAsType(source, R.id.lin_google, "field 'linGoogle'", LinearLayout.class);
    target.linFacebook = Utils.findRequiredViewAsType(source, R.id.lin_facebook, "field 'linFacebook'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Login_chooser_activity target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so any use of them after
    // unbind sees null.
    target.tvGoToSignUp = null;
    target.tvTerms = null;
    target.tvPrivacyPolicy = null;
    target.imgBack = null;
    target.linSignUpEmail = null;
    target.linGoogle = null;
    target.linFacebook = null;
  }
}
