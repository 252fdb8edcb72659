/*
 * Wires a Show_all_one_shop_fragment to its inflated layout. The constructor looks up fourteen
 * views under the given root and stores each one in a field of the fragment. unbind later sets
 * those same fields back to null. The constructor needs the layout already inflated, with source
 * as its root, and unbind may run only once per binding.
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

public class Show_all_one_shop_fragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null here marks the binding as already cleared.
   */
  private Show_all_one_shop_fragment target;

  public Show_all_one_shop_fragment_ViewBinding(Show_all_one_shop_fragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent under source or the view is not
    // of the given class, and the message uses the description string to name the field, so a
    // layout change fails here and not later as a null field.
    target.recListCategories = Utils.findRequiredViewAsType(source, R.id.rec_list_categories, "field 'recListCategories'", RecyclerView.class);
    target.recListShops = Utils.findRequiredViewAsType(source, R.id.rec_list_shops, "field 'recListShops'", RecyclerView.class);
    target.spCategories = Utils.findRequiredViewAsType(source, R.id.drop_down_more_categories, "field 'spCategories'", Spinner.class);
    target.spSort = Utils.findRequiredViewAsType(source, R.id.drop_down_sort, "field 'spSort'", Spinner.class);
    target.spFilter = Utils.findRequiredViewAsType(source, R.id.drop_down_filter, "field 'spFilter'", Spinner.class);
    target.imgMyAccount = Utils.findRequiredViewAsType(source, R.id.img_my_account, "field 'imgMyAccount'", ImageView.class);
    target.tvWalletValue = Utils.findRequiredViewAsType(source, R.id.tv_wallet_value, "field 'tvWalletValue'", TextView.class);
    target.tvChooserFilter = Utils.findRequiredViewAsType(source, R.id.rrr, "field 'tvChooserFilter'", TextView.class);
    // The id R.id.rec_list_filters fills mRecyclerView, and R.id.rrr fills tvChooserFilter, so
    // searches by id and by field name reach different words.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_list_filters, "field 'mRecyclerView'", RecyclerView.class);
    target.linFilterData = Utils.findRequiredViewAsType(source, R.id.lin_filter_data, "field 'linFilterData'", LinearLayout.class);
    target.btnFiltering = Utils.findRequiredViewAsType(source, R.id.btn_filtering, "field 'btnFiltering'", Button.class);
    target.cardFilters = Utils.findRequiredViewAsType(source, R.id.card_filters, "field 'cardFilters'", CardView.class);
    target.tvNoCategories = Utils.findRequiredViewAsType(source, R.id.tv_no_categories, "field 'tvNoCategories'", TextView.class);
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local lets the binding mark itself cleared before the view fields are
    // reset.
    Show_all_one_shop_fragment target = this.target;
    // A second call finds target null and throws, so each binding unbinds exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is reset here, which leaves the fragment holding no views
    // once unbound; a field added to the constructor needs a matching line below.
    target.recListCategories = null;
    target.recListShops = null;
    target.spCategories = null;
    target.spSort = null;
    target.spFilter = null;
    target.imgMyAccount = null;
    target.tvWalletValue = null;
    target.tvChooserFilter = null;
    target.mRecyclerView = null;
    target.linFilterData = null;
    target.btnFiltering = null;
    target.cardFilters = null;
    target.tvNoCategories = null;
    target.tvHeadName = null;
  }
}
