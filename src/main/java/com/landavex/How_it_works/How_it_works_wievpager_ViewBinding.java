/*
 * ButterKnife binding for How_it_works_wievpager. The constructor finds btn_next in the activity's
 * decor view, or in a given view, and assigns it to btnNext; unbind clears that field. Unbind
 * works only once, because a second call finds target already null and throws
 * IllegalStateException.
 */
package com.landavex.How_it_works;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class How_it_works_wievpager_ViewBinding implements Unbinder {
  private How_it_works_wievpager target;

  public How_it_works_wievpager_ViewBinding(How_it_works_wievpager target) {
    this(target, target.getWindow().getDecorView());
  }

  public How_it_works_wievpager_ViewBinding(How_it_works_wievpager target, View source) {
    this.target = target;

    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    How_it_works_wievpager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
  }
}
