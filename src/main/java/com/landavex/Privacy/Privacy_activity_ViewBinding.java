/*
 * Assigns the privacy activity's back image and WebView fields by finding their ids in a view
 * tree, and clears them again in unbind.
 */
package com.landavex.Privacy;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Privacy_activity_ViewBinding implements Unbinder {
  private Privacy_activity target;

  @UiThread
  public Privacy_activity_ViewBinding(Privacy_activity target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Privacy_activity_ViewBinding(Privacy_activity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'wb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Privacy_activity target = this.target;
    // A second unbind call throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.wb = null;
  }
}
