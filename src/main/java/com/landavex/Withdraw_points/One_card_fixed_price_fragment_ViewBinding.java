/*
 * Connects a fixed-price card fragment to its layout: the constructor looks up the back image and
 * info text by id and stores them on the fragment, and unbind clears both fields.
 */
package com.landavex.Withdraw_points;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class One_card_fixed_price_fragment_ViewBinding implements Unbinder {
  private One_card_fixed_price_fragment target;

  public One_card_fixed_price_fragment_ViewBinding(One_card_fixed_price_fragment target,
      View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    One_card_fixed_price_fragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvInfo = null;
  }
}
