/*
 * Connects the ten view fields of One_shop_info_fragment to views in a layout. The constructor
 * looks up each view by ID and assigns it to the matching field. unbind clears those fields and
 * the stored target. Each instance can be unbound once.
 */
package com.landavex.Shop_and_earn_cash_back.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class One_shop_info_fragment_ViewBinding implements Unbinder {
  private One_shop_info_fragment target;

  /**
   * findRequiredViewAsType fails when an ID is absent from the source or has a different view
   * type, so the layout must contain all ten views.
   */
  @UiThread
  public One_shop_info_fragment_ViewBinding(One_shop_info_fragment target, View source) {
    this.target = target;

    target.recListAllDeals = Utils.findRequiredViewAsType(source, R.id.rec_list_items, "field 'recListAllDeals'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.btnHowItWork = Utils.findRequiredViewAsType(source, R.id.btn_how_it_work, "field 'btnHowItWork'", Button.class);
    target.tvShowAll = Utils.findRequiredViewAsType(source, R.id.tv_show_all_survey, "field 'tvShowAll'", TextView.class);
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvHeadText = Utils.findRequiredViewAsType(source, R.id.tv_head_text, "field 'tvHeadText'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.btnCashBack = Utils.findRequiredViewAsType(source, R.id.btn_cashback, "field 'btnCashBack'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    One_shop_info_fragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the views.
    target.recListAllDeals = null;
    target.imgBack = null;
    target.btnHowItWork = null;
    target.tvShowAll = null;
    target.tvHeadName = null;
    target.imgHead = null;
    target.tvHeadText = null;
    target.tvDesc = null;
    target.tvShopName = null;
    target.btnCashBack = null;
  }
}
