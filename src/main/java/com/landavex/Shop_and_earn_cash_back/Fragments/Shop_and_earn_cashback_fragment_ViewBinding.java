package com.landavex.Shop_and_earn_cash_back.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

/**
 * Binds the views of Shop_and_earn_cashback_fragment from an inflated layout and clears them
 * again. One instance serves one bind/unbind cycle.
 */
public class Shop_and_earn_cashback_fragment_ViewBinding implements Unbinder {
  private Shop_and_earn_cashback_fragment target;

  /**
   * Every lookup is required. A missing ID or a view of another type throws during construction,
   * and the quoted field name appears in that error.
   */
  public Shop_and_earn_cashback_fragment_ViewBinding(Shop_and_earn_cashback_fragment target,
      View source) {
    this.target = target;

    target.recListCategories = Utils.findRequiredViewAsType(source, R.id.rec_list_categories, "field 'recListCategories'", RecyclerView.class);
    target.spCategories = Utils.findRequiredViewAsType(source, R.id.drop_down_more_categories, "field 'spCategories'", Spinner.class);
    target.spSort = Utils.findRequiredViewAsType(source, R.id.drop_down_sort, "field 'spSort'", Spinner.class);
    target.spFilter = Utils.findRequiredViewAsType(source, R.id.drop_down_filter, "field 'spFilter'", Spinner.class);
    target.tvCashBack = Utils.findRequiredViewAsType(source, R.id.tv_cashback, "field 'tvCashBack'", TextView.class);
    target.frImageHead = Utils.findRequiredViewAsType(source, R.id.fr_image_head, "field 'frImageHead'", FrameLayout.class);
    target.recListAllShops = Utils.findRequiredViewAsType(source, R.id.rec_list_all_shops, "field 'recListAllShops'", RecyclerView.class);
    target.btnHowItWork = Utils.findRequiredViewAsType(source, R.id.btn_how_it_work, "field 'btnHowItWork'", Button.class);
    target.imgMyAccount = Utils.findRequiredViewAsType(source, R.id.img_my_account, "field 'imgMyAccount'", ImageView.class);
    target.tvWalletValue = Utils.findRequiredViewAsType(source, R.id.tv_wallet_value, "field 'tvWalletValue'", TextView.class);
    // Field and ID names differ here, for the filter list and for the chooser. The ID, not the
    // field name, decides which view is bound.
    target.recListFeaturedShops = Utils.findRequiredViewAsType(source, R.id.rec_list_items, "field 'recListFeaturedShops'", RecyclerView.class);
    target.linParent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    target.tvShowAllSurveys = Utils.findRequiredViewAsType(source, R.id.tv_show_all_survey, "field 'tvShowAllSurveys'", TextView.class);
    target.tvHeadNameFeaturedShop = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadNameFeaturedShop'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_list_filters, "field 'mRecyclerView'", RecyclerView.class);
    target.linFilterData = Utils.findRequiredViewAsType(source, R.id.lin_filter_data, "field 'linFilterData'", LinearLayout.class);
    target.btnFiltering = Utils.findRequiredViewAsType(source, R.id.btn_filtering, "field 'btnFiltering'", Button.class);
    target.tvChooserFilter = Utils.findRequiredViewAsType(source, R.id.rrr, "field 'tvChooserFilter'", TextView.class);
    target.linWallet = Utils.findRequiredViewAsType(source, R.id.lin_wallet, "field 'linWallet'", LinearLayout.class);
    target.linHeadBackItem = Utils.findRequiredViewAsType(source, R.id.head_back_item, "field 'linHeadBackItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Shop_and_earn_cashback_fragment target = this.target;
    // A second unbind throws, so each binding is cleared exactly once. The target reference is
    // dropped first so the binding stops holding the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old view tree be released while the fragment instance lives on.
    target.recListCategories = null;
    target.spCategories = null;
    target.spSort = null;
    target.spFilter = null;
    target.tvCashBack = null;
    target.frImageHead = null;
    target.recListAllShops = null;
    target.btnHowItWork = null;
    target.imgMyAccount = null;
    target.tvWalletValue = null;
    target.recListFeaturedShops = null;
    target.linParent = null;
    target.tvShowAllSurveys = null;
    target.tvHeadNameFeaturedShop = null;
    target.mRecyclerView = null;
    target.linFilterData = null;
    target.btnFiltering = null;
    target.tvChooserFilter = null;
    target.linWallet = null;
    target.linHeadBackItem = null;
  }
}
