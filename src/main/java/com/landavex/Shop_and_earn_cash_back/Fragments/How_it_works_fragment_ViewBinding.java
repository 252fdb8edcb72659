/*
 * Binds How_it_works_fragment's four text views and back button to their layout ids, failing when
 * a view is missing or mistyped, and unbind clears them. unbind nulls target first, so a second
 * call throws IllegalStateException.
 */
package com.landavex.Shop_and_earn_cash_back.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class How_it_works_fragment_ViewBinding implements Unbinder {
  private How_it_works_fragment target;

  public How_it_works_fragment_ViewBinding(How_it_works_fragment target, View source) {
    this.target = target;

    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    How_it_works_fragment target = this.target;
    // Prevents a double unbind once the target reference has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to views of the destroyed layout.
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.imgBack = null;
  }
}
