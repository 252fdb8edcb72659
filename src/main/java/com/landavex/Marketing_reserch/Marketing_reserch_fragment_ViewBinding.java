/*
 * Finds market_view and img_back in the inflated view and stores them in the fragment's fields,
 * then clears both on unbind.
 */
package com.landavex.Marketing_reserch;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Marketing_reserch_fragment_ViewBinding implements Unbinder {
  private Marketing_reserch_fragment target;

  public Marketing_reserch_fragment_ViewBinding(Marketing_reserch_fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so binding stops at
    // that field.
    target.marketView = Utils.findRequiredViewAsType(source, R.id.market_view, "field 'marketView'", WebView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    Marketing_reserch_fragment target = this.target;
    // unbind works only once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketView = null;
    target.imgBack = null;
  }
}
