/*
 * Finds two views of a Page_three layout by id and writes them into the page's tv14 and recPageTwo
 * fields, then sets those fields back to null on unbind.
 */
package com.landavex.Step3.ViewPager_Adjoe_how_works.ViewPager_fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Page_three_ViewBinding implements Unbinder {
  private Page_three target;

  @UiThread
  public Page_three_ViewBinding(Page_three target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has another class, so the
    // layout must hold both ids.
    target.tv14 = Utils.findRequiredViewAsType(source, R.id.textView54, "field 'tv14'", TextView.class);
    target.recPageTwo = Utils.findRequiredViewAsType(source, R.id.rec_page_three, "field 'recPageTwo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Page_three target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv14 = null;
    target.recPageTwo = null;
  }
}
