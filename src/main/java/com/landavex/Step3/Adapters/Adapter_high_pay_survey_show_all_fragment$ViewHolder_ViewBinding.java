/*
 * Wires a ViewHolder's view fields to the views of one inflated row, and later releases them. The
 * constructor looks up each id under the given source view, checks its type and stores it in the
 * matching holder field. unbind reverses this by nulling the same fields. ButterKnife.bind, called
 * from the holder's constructor, finds this class by its name, so the name must follow the
 * holder's nested class name.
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

public class Adapter_high_pay_survey_show_all_fragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private Adapter_high_pay_survey_show_all_fragment.ViewHolder target;

  public Adapter_high_pay_survey_show_all_fragment$ViewHolder_ViewBinding(
      Adapter_high_pay_survey_show_all_fragment.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.imgTick = Utils.findRequiredViewAsType(source, R.id.img_tick, "field 'imgTick'", ImageView.class);
    target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", LinearLayout.class);
    target.linTypeContainer = Utils.findRequiredViewAsType(source, R.id.lin_type_container, "field 'linTypeContainer'", LinearLayout.class);
    target.imgAndroid = Utils.findRequiredViewAsType(source, R.id.img_android, "field 'imgAndroid'", ImageView.class);
    target.imgTv = Utils.findRequiredViewAsType(source, R.id.img_tv, "field 'imgTv'", ImageView.class);
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", ImageView.class);
    target.imgSmallCenter = Utils.findRequiredViewAsType(source, R.id.img_small_center, "field 'imgSmallCenter'", ImageView.class);
    target.tvHotOffer = Utils.findRequiredViewAsType(source, R.id.tv_hot_offer, "field 'tvHotOffer'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field name differs from its id here, so the layout id and the field name must each be
    // renamed on its own.
    target.tvTypeSurvey = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvTypeSurvey'", TextView.class);
    target.tvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'tvAward'", TextView.class);
    target.tvValuePoints = Utils.findRequiredViewAsType(source, R.id.tv_value_points_surveys, "field 'tvValuePoints'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.frTimeContainer = Utils.findRequiredViewAsType(source, R.id.fr_time_container, "field 'frTimeContainer'", FrameLayout.class);
    target.tvSurveysWord = Utils.findRequiredViewAsType(source, R.id.tv_surveys_word, "field 'tvSurveysWord'", TextView.class);
    target.linShowAll = Utils.findRequiredViewAsType(source, R.id.lin_show_all, "field 'linShowAll'", LinearLayout.class);
    target.tvShowAllText = Utils.findRequiredViewAsType(source, R.id.tv_show_all_text, "field 'tvShowAllText'", TextView.class);
    target.tvPromoPayout = Utils.findRequiredViewAsType(source, R.id.tv_promo_payout, "field 'tvPromoPayout'", TextView.class);
    // The shimmer placeholder is bound like the other views; the adapter hides it on every bind.
    target.mShimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_high_pay_survey_show_all_fragment.ViewHolder target = this.target;
    // The reference is cleared before the fields are nulled, so each binding unbinds once and a
    // repeated call fails at once instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added there needs a matching
    // line here to release its view.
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
