/*
 * Connects the new-password activity's btnReset and imgBack fields to their views, and clears them
 * again. Lookup happens under the decor view or a given root, and throws for a missing id or a
 * wrong type. unbind nulls both fields once and throws on a second call.
 */
package com.landavex;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Enter_new_password_activity_ViewBinding implements Unbinder {
  private Enter_new_password_activity target;

  @UiThread
  public Enter_new_password_activity_ViewBinding(Enter_new_password_activity target) {
    // The content view must already be set, since the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Enter_new_password_activity_ViewBinding(Enter_new_password_activity target, View source) {
    this.target = target;

    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", Button.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Enter_new_password_activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReset = null;
    target.imgBack = null;
  }
}
