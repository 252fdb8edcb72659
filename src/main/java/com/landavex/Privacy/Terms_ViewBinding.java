/*
 * Finds the terms activity's WebView and back image by id and stores them in its fields; unbind
 * nulls them and the target.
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

public class Terms_ViewBinding implements Unbinder {
  private Terms target;

  @UiThread
  public Terms_ViewBinding(Terms target) {
    // Uses the decor view as the search root, which holds the layout set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Terms_ViewBinding(Terms target, View source) {
    this.target = target;

    target.wb = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'wb'", WebView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Terms target = this.target;
    // Catches a repeated unbind, which would otherwise find no target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wb = null;
    target.imgBack = null;
  }
}
