/*
 * Connects the confirmation activity's tvHead and btnSignIn fields to their views, and clears them
 * again. The one-argument constructor searches the window's decor view and the other searches a
 * given root; a missing id or a wrong widget type throws. unbind nulls both fields and throws if
 * it is called a second time.
 */
package com.landavex;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Email_sent_successfully_activity_ViewBinding implements Unbinder {
  private Email_sent_successfully_activity target;

  @UiThread
  public Email_sent_successfully_activity_ViewBinding(
      Email_sent_successfully_activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Email_sent_successfully_activity_ViewBinding(Email_sent_successfully_activity target,
      View source) {
    this.target = target;

    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Email_sent_successfully_activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.tvHead = null;
    target.btnSignIn = null;
  }
}
