/*
 * Fills the view fields of an Adapter_high_pay_surveys.ViewHolder from a row's inflated view, and
 * clears them again on unbind. The constructor looks up each of the nineteen views by resource id
 * and casts it to the field's type. unbind then nulls the same fields. ButterKnife.bind in the
 * holder's constructor is what reaches this class, and unbind may run only once per binding.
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

public class Adapter_high_pay_surveys$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private Adapter_high_pay_surveys.ViewHolder target;

  public Adapter_high_pay_surveys$ViewHolder_ViewBinding(Adapter_high_pay_surveys.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class. The quoted field name goes into that error, so a broken layout stops the holder from
    // being built instead of leaving a field null.
    target.imgTick = Utils.findRequiredViewAsType(source, R.id.img_tick, "field 'imgTick'", ImageView.class);
    target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", LinearLayout.class);
    target.linTypeContainer = Utils.findRequiredViewAsType(source, R.id.lin_type_container, "field 'linTypeContainer'", LinearLayout.class);
    target.imgAndroid = Utils.findRequiredViewAsType(source, R.id.img_android, "field 'imgAndroid'", ImageView.class);
    target.imgTv = Utils.findRequiredViewAsType(source, R.id.img_tv, "field 'imgTv'", ImageView.class);
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", ImageView.class);
    target.imgSmallCenter = Utils.findRequiredViewAsType(source, R.id.img_small_center, "field 'imgSmallCenter'", ImageView.class);
    target.tvHotOffer = Utils.findRequiredViewAsType(source, R.id.tv_hot_offer, "field 'tvHotOffer'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field and the id have different names here: tvTypeSurvey gets the view whose id is
    // tv_type.
    target.tvTypeSurvey = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvTypeSurvey'", TextView.class);
    target.tvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'tvAward'", TextView.class);
    // The points text uses the id tv_value_points_surveys, not a plain tv_value_points.
    target.tvValuePoints = Utils.findRequiredViewAsType(source, R.id.tv_value_points_surveys, "field 'tvValuePoints'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.frTimeContainer = Utils.findRequiredViewAsType(source, R.id.fr_time_container, "field 'frTimeContainer'", FrameLayout.class);
    target.tvSurveysWord = Utils.findRequiredViewAsType(source, R.id.tv_surveys_word, "field 'tvSurveysWord'", TextView.class);
    target.linShowAll = Utils.findRequiredViewAsType(source, R.id.lin_show_all, "field 'linShowAll'", LinearLayout.class);
    target.tvShowAllText = Utils.findRequiredViewAsType(source, R.id.tv_show_all_text, "field 'tvShowAllText'", TextView.class);
    target.tvPromoPayout = Utils.findRequiredViewAsType(source, R.id.tv_promo_payout, "field 'tvPromoPayout'", TextView.class);
    target.mShimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_high_pay_surveys.ViewHolder target = this.target;
    // A second call to unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so the binding drops its own reference to the holder as
    // well.
    this.target = null;

    // Nulling each field releases the views from the holder. The list matches the constructor's
    // lookups one for one.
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
    target.tvSurveysWord = null;
    target.linShowAll = null;
    target.tvShowAllText = null;
    target.tvPromoPayout = null;
    target.mShimmerViewContainer = null;
  }
}
