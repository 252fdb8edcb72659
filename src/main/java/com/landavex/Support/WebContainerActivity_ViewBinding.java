/*
 * Binds and clears WebContainerActivity's two views. The constructors look up market_view and
 * img_back in the given root, the window's decor view by default, and assign them to the
 * activity's fields, failing if either is missing or of the wrong type; unbind sets both fields
 * back to null.
 */
package com.landavex.Support;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class WebContainerActivity_ViewBinding implements Unbinder {
  private WebContainerActivity target;

  public WebContainerActivity_ViewBinding(WebContainerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebContainerActivity_ViewBinding(WebContainerActivity target, View source) {
    this.target = target;

    target.marketView = Utils.findRequiredViewAsType(source, R.id.market_view, "field 'marketView'", WebView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebContainerActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketView = null;
    target.imgBack = null;
  }
}
