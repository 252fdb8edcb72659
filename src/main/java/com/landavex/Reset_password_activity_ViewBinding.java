/*
 * Connects the reset activity's imgBack, btnSend and edtMail fields to their views, and clears
 * them again. Lookups run under the decor view or a given root, and throw when an id is missing or
 * the view has another type. unbind nulls the three fields and throws if it is repeated.
 */
package com.landavex;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Reset_password_activity_ViewBinding implements Unbinder {
  private Reset_password_activity target;

  @UiThread
  public Reset_password_activity_ViewBinding(Reset_password_activity target) {
    // The content view must already be set, since the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Reset_password_activity_ViewBinding(Reset_password_activity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.edtMail = Utils.findRequiredViewAsType(source, R.id.edt_mail, "field 'edtMail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Reset_password_activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.btnSend = null;
    target.edtMail = null;
  }
}
