/*
 * Connects the popup activity's button and two text views. The one-argument constructor searches
 * the window's decor view, while the two-argument one looks up, type-checks and assigns each view.
 * unbind clears them once.
 */
package com.landavex.Luckie_wheel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Try_again_activity_ViewBinding implements Unbinder {
  private Try_again_activity target;

  @UiThread
  public Try_again_activity_ViewBinding(Try_again_activity target) {
    // Delegates with the decor view, so setContentView must have run before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Try_again_activity_ViewBinding(Try_again_activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.btnWheel = Utils.findRequiredViewAsType(source, R.id.btn_wheel, "field 'btnWheel'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    Try_again_activity target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnWheel = null;
    target.tvTitle = null;
    target.tvText = null;
  }
}
