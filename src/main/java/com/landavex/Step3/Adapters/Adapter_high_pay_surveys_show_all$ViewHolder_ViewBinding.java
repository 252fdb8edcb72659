/*
 * Wires the row views of Adapter_high_pay_surveys_show_all.ViewHolder to their layout ids, and
 * clears them again. ButterKnife.bind in the holder's constructor finds this class by its name and
 * passes in the holder and its item view. The constructor then fills all twelve fields, and unbind
 * sets them to null. The holder kept in target is the only state the two methods share.
 */
package com.landavex.Step3.Adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_high_pay_surveys_show_all$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private Adapter_high_pay_surveys_show_all.ViewHolder target;

  public Adapter_high_pay_surveys_show_all$ViewHolder_ViewBinding(
      Adapter_high_pay_surveys_show_all.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view is not of the given class,
    // and the quoted field name goes into the error message. The holder field tvMins is filled
    // from the id tv_min.
    target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvMins = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMins'", TextView.class);
    target.linMins = Utils.findRequiredViewAsType(source, R.id.lin_mins, "field 'linMins'", LinearLayout.class);
    target.tvDiscountTeen = Utils.findRequiredViewAsType(source, R.id.tv_discount_teen, "field 'tvDiscountTeen'", TextView.class);
    target.frHeadBack = Utils.findRequiredViewAsType(source, R.id.fr_head_back, "field 'frHeadBack'", FrameLayout.class);
    target.imgClock = Utils.findRequiredViewAsType(source, R.id.img_clock, "field 'imgClock'", ImageView.class);
    target.imgTick = Utils.findRequiredViewAsType(source, R.id.img_tick, "field 'imgTick'", ImageView.class);
    target.imgSmallThreeChests = Utils.findRequiredViewAsType(source, R.id.img_small_three_chests, "field 'imgSmallThreeChests'", ImageView.class);
  }

  @Override
  public void unbind() {
    Adapter_high_pay_surveys_show_all.ViewHolder target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linItem = null;
    target.tvType = null;
    target.tvItem = null;
    target.tvPoints = null;
    target.imgBack = null;
    target.tvMins = null;
    target.linMins = null;
    target.tvDiscountTeen = null;
    target.frHeadBack = null;
    target.imgClock = null;
    target.imgTick = null;
    target.imgSmallThreeChests = null;
  }
}
