/*
 * Connects Adapter_page_three.ViewHolder to its layout. The constructor looks up R.id.tv_item in
 * the row view and stores it in the holder's tvItem. unbind() releases that reference and the
 * holder.
 */
package com.landavex.Step3.ViewPager_Adjoe_how_works.ViewPager_fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_page_three$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_page_three.ViewHolder target;

  @UiThread
  public Adapter_page_three$ViewHolder_ViewBinding(Adapter_page_three.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks tv_item or it is not a TextView, so a
    // layout change fails here rather than later at bind time.
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_page_three.ViewHolder target = this.target;
    // Clearing target on the first call makes a second unbind() throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
  }
}
