/*
 * Holds the view lookups for Show_all_fragment. The constructor finds sixteen views by id in an
 * inflated tree and assigns each one to a field of the fragment. unbind clears all sixteen fields.
 * Once unbind has run, the binding refuses to run it again. The views include a sorting spinner,
 * two lists, loading and empty-state containers and a ShimmerFrameLayout placeholder.
 */
package com.landavex.Step3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.landavex.R;

public class Show_all_fragment_ViewBinding implements Unbinder {
  private Show_all_fragment target;

  /**
   * Several field names differ from their ids. frLoader is fr_preloader_mobile_offer,
   * recListShowAll is rec_list_all_category and linFilterFragmentOpen is lin_filter. Search by id
   * when matching fields to the layout.
   */
  public Show_all_fragment_ViewBinding(Show_all_fragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent from source or the view is
    // not of the given class.
    target.dropDownSorting = Utils.findRequiredViewAsType(source, R.id.drop_down_sorting, "field 'dropDownSorting'", Spinner.class);
    target.frLoader = Utils.findRequiredViewAsType(source, R.id.fr_preloader_mobile_offer, "field 'frLoader'", FrameLayout.class);
    target.frSort = Utils.findRequiredViewAsType(source, R.id.fr_sort, "field 'frSort'", FrameLayout.class);
    target.linStartedGuide = Utils.findRequiredViewAsType(source, R.id.lin_started_guide, "field 'linStartedGuide'", LinearLayout.class);
    target.tvGetStarted = Utils.findRequiredViewAsType(source, R.id.tv_get_started, "field 'tvGetStarted'", TextView.class);
    target.recListHighPaySurvey = Utils.findRequiredViewAsType(source, R.id.rec_list_all_high_pay_survey, "field 'recListHighPaySurvey'", RecyclerView.class);
    target.recListShowAll = Utils.findRequiredViewAsType(source, R.id.rec_list_all_category, "field 'recListShowAll'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvNameCategory = Utils.findRequiredViewAsType(source, R.id.tv_name_category, "field 'tvNameCategory'", TextView.class);
    target.linNothingFound = Utils.findRequiredViewAsType(source, R.id.lin_nothing_found, "field 'linNothingFound'", LinearLayout.class);
    // The shimmer container comes from the Facebook Shimmer library, so the layout must declare
    // that exact class for this id.
    target.mShimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
    target.linLoadMore = Utils.findRequiredViewAsType(source, R.id.lin_load_more, "field 'linLoadMore'", LinearLayout.class);
    target.linFilterFragmentOpen = Utils.findRequiredViewAsType(source, R.id.lin_filter, "field 'linFilterFragmentOpen'", LinearLayout.class);
    target.linFilterAdd = Utils.findRequiredViewAsType(source, R.id.lin_filter_add, "field 'linFilterAdd'", LinearLayout.class);
    target.frContainerHighPaySurvey = Utils.findRequiredViewAsType(source, R.id.fr_container_high_pay_survey, "field 'frContainerHighPaySurvey'", FrameLayout.class);
    target.linParticipate = Utils.findRequiredViewAsType(source, R.id.lin_participate, "field 'linParticipate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Show_all_fragment target = this.target;
    // Guards against a second unbind, which would otherwise clear fields of a target already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above catches any repeated call.
    this.target = null;

    target.dropDownSorting = null;
    target.frLoader = null;
    target.frSort = null;
    target.linStartedGuide = null;
    target.tvGetStarted = null;
    target.recListHighPaySurvey = null;
    target.recListShowAll = null;
    target.imgBack = null;
    target.tvNameCategory = null;
    target.linNothingFound = null;
    target.mShimmerViewContainer = null;
    target.linLoadMore = null;
    target.linFilterFragmentOpen = null;
    target.linFilterAdd = null;
    target.frContainerHighPaySurvey = null;
    target.linParticipate = null;
  }
}
