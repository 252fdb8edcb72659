/*
 * Binds One_offer_shop_fragment's eight annotated fields to their layout views by id, failing when
 * one is missing or mistyped, and clears them in unbind. unbind nulls target first, so calling it
 * twice throws IllegalStateException.
 */
package com.landavex.Shop_and_earn_cash_back.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class One_offer_shop_fragment_ViewBinding implements Unbinder {
  private One_offer_shop_fragment target;

  public One_offer_shop_fragment_ViewBinding(One_offer_shop_fragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The layout id tv_name feeds the field tvHead; the names differ, so search by id when editing
    // the layout.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvHead'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.btnPoints = Utils.findRequiredViewAsType(source, R.id.btn_points, "field 'btnPoints'", Button.class);
    target.tvLeadCount = Utils.findRequiredViewAsType(source, R.id.tv_lead_count, "field 'tvLeadCount'", TextView.class);
    target.tvInstant = Utils.findRequiredViewAsType(source, R.id.tv_instant, "field 'tvInstant'", TextView.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
  }

  @Override
  public void unbind() {
    One_offer_shop_fragment target = this.target;
    // A second unbind stops here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvHead = null;
    target.tvDesc = null;
    target.imgHead = null;
    target.btnPoints = null;
    target.tvLeadCount = null;
    target.tvInstant = null;
    target.imgItem = null;
  }
}
