/*
 * Connects Page_one to its layout. The constructor finds textView14 and textView54 in the given
 * view and assigns them to tv14 and tv54. unbind() nulls both fields and forgets the fragment.
 */
package com.landavex.Step3.ViewPager_Adjoe_how_works.ViewPager_fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Page_one_ViewBinding implements Unbinder {
  private Page_one target;

  @UiThread
  public Page_one_ViewBinding(Page_one target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing from the layout or is not a TextView.
    target.tv14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'tv14'", TextView.class);
    target.tv54 = Utils.findRequiredViewAsType(source, R.id.textView54, "field 'tv54'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Page_one target = this.target;
    // Clearing target on the first call makes a repeated unbind() throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv14 = null;
    target.tv54 = null;
  }
}
