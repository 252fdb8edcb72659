/*
 * Binds each field of All_deals_one_shop_fragment to the view with the matching id in the inflated
 * layout, and clears the fields again. The constructor resolves every id through
 * Utils.findRequiredViewAsType, which fails when a view is missing or has another type. The quoted
 * field name is used in that failure message. unbind nulls target before clearing the fields, so a
 * second call throws IllegalStateException instead of clearing twice.
 */
package com.landavex.Shop_and_earn_cash_back.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class All_deals_one_shop_fragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; its null value is what marks the binding as
   * cleared.
   */
  private All_deals_one_shop_fragment target;

  public All_deals_one_shop_fragment_ViewBinding(All_deals_one_shop_fragment target, View source) {
    this.target = target;

    target.recListCategories = Utils.findRequiredViewAsType(source, R.id.rec_list_categories, "field 'recListCategories'", RecyclerView.class);
    target.recListShops = Utils.findRequiredViewAsType(source, R.id.rec_list_shops, "field 'recListShops'", RecyclerView.class);
    target.spCategories = Utils.findRequiredViewAsType(source, R.id.drop_down_more_categories, "field 'spCategories'", Spinner.class);
    target.spSort = Utils.findRequiredViewAsType(source, R.id.drop_down_sort, "field 'spSort'", Spinner.class);
    target.spFilter = Utils.findRequiredViewAsType(source, R.id.drop_down_filter, "field 'spFilter'", Spinner.class);
    target.imgMyAccount = Utils.findRequiredViewAsType(source, R.id.img_my_account, "field 'imgMyAccount'", ImageView.class);
    target.tvWalletValue = Utils.findRequiredViewAsType(source, R.id.tv_wallet_value, "field 'tvWalletValue'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The layout id rrr is bound to the field tvChooserFilter; the two names differ, so search by
    // id when changing the layout.
    target.tvChooserFilter = Utils.findRequiredViewAsType(source, R.id.rrr, "field 'tvChooserFilter'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_list_filters, "field 'mRecyclerView'", RecyclerView.class);
    target.linFilterData = Utils.findRequiredViewAsType(source, R.id.lin_filter_data, "field 'linFilterData'", LinearLayout.class);
    target.btnFiltering = Utils.findRequiredViewAsType(source, R.id.btn_filtering, "field 'btnFiltering'", Button.class);
    target.cardFilters = Utils.findRequiredViewAsType(source, R.id.card_filters, "field 'cardFilters'", CardView.class);
    target.tvNoCategories = Utils.findRequiredViewAsType(source, R.id.tv_no_categories, "field 'tvNoCategories'", TextView.class);
  }

  @Override
  public void unbind() {
    All_deals_one_shop_fragment target = this.target;
    // Guards against a double unbind, which would otherwise silently operate on no fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to views of a destroyed layout.
    target.recListCategories = null;
    target.recListShops = null;
    target.spCategories = null;
    target.spSort = null;
    target.spFilter = null;
    target.imgMyAccount = null;
    target.tvWalletValue = null;
    target.tvHead = null;
    target.imgBack = null;
    target.tvChooserFilter = null;
    target.mRecyclerView = null;
    target.linFilterData = null;
    target.btnFiltering = null;
    target.cardFilters = null;
    target.tvNoCategories = null;
  }
}
