/*
 * Binds the fifteen views of an offer tile to their fields in
 * Adapter_all_items_one_list.ViewHolder, and clears them on unbind. The constructor looks up each
 * view by id in the inflated row and casts it to the field's class. unbind nulls the same fields
 * and is allowed once per binding instance.
 */
package com.landavex.Step3.Adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.landavex.R;

public class Adapter_all_items_one_list$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_all_items_one_list.ViewHolder target;

  /**
   * source must be the row inflated from the layout that holds all fifteen ids. If any id is
   * missing or has a different view class, construction throws and none of the later fields are
   * set.
   */
  public Adapter_all_items_one_list$ViewHolder_ViewBinding(Adapter_all_items_one_list.ViewHolder target,
      View source) {
    this.target = target;

    target.imgTick = Utils.findRequiredViewAsType(source, R.id.img_tick, "field 'imgTick'", ImageView.class);
    target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", LinearLayout.class);
    target.linTypeContainer = Utils.findRequiredViewAsType(source, R.id.lin_type_container, "field 'linTypeContainer'", LinearLayout.class);
    target.imgAndroid = Utils.findRequiredViewAsType(source, R.id.img_android, "field 'imgAndroid'", ImageView.class);
    target.imgTv = Utils.findRequiredViewAsType(source, R.id.img_tv, "field 'imgTv'", ImageView.class);
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", ImageView.class);
    target.imgSmallCenter = Utils.findRequiredViewAsType(source, R.id.img_small_center, "field 'imgSmallCenter'", ImageView.class);
    target.tvHotOffer = Utils.findRequiredViewAsType(source, R.id.tv_hot_offer, "field 'tvHotOffer'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTypeSurvey = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvTypeSurvey'", TextView.class);
    target.tvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'tvAward'", TextView.class);
    target.tvValuePoints = Utils.findRequiredViewAsType(source, R.id.tv_value_points_surveys, "field 'tvValuePoints'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.frTimeContainer = Utils.findRequiredViewAsType(source, R.id.fr_time_container, "field 'frTimeContainer'", FrameLayout.class);
    // The shimmer container is bound like the other views; the adapter hides it on every bind.
    target.mShimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after the instance field is set to
    // null.
    Adapter_all_items_one_list.ViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException, because target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTick = null;
    target.linItem = null;
    target.linTypeContainer = null;
    target.imgAndroid = null;
    target.imgTv = null;
    target.imgBig = null;
    target.imgSmallCenter = null;
    target.tvHotOffer = null;
    target.tvTitle = null;
    target.tvTypeSurvey = null;
    target.tvAward = null;
    target.tvValuePoints = null;
    target.tvTime = null;
    target.frTimeContainer = null;
    target.mShimmerViewContainer = null;
  }
}
