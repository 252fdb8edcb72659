/*
 * Connects the fragment's view fields to an inflated layout and later clears them. The constructor
 * looks up each view by resource id under the given root, casts it to the field's type and stores
 * it in the target's package-visible field. unbind drops the target reference and nulls every
 * field again, so each binding object can be unbound only once.
 */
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

public class Shop_and_earn_cashback_fragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value is how unbind recognises that the bindings
   * were already cleared.
   */
  private Shop_and_earn_cashback_fragment target;

  public Shop_and_earn_cashback_fragment_ViewBinding(Shop_and_earn_cashback_fragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different type, and the quoted text names the field in that failure message.
    target.rec_list_categories = Utils.findRequiredViewAsType(source, R.id.rec_list_categories, "field 'rec_list_categories'", RecyclerView.class);
    target.sp_categories = Utils.findRequiredViewAsType(source, R.id.drop_down_more_categories, "field 'sp_categories'", Spinner.class);
    target.sp_sort = Utils.findRequiredViewAsType(source, R.id.drop_down_sort, "field 'sp_sort'", Spinner.class);
    target.sp_filter = Utils.findRequiredViewAsType(source, R.id.drop_down_filter, "field 'sp_filter'", Spinner.class);
    target.tv_cash_back = Utils.findRequiredViewAsType(source, R.id.tv_cashback, "field 'tv_cash_back'", TextView.class);
    target.fr_image_head = Utils.findRequiredViewAsType(source, R.id.fr_image_head, "field 'fr_image_head'", FrameLayout.class);
    target.rec_list_all_shops = Utils.findRequiredViewAsType(source, R.id.rec_list_all_shops, "field 'rec_list_all_shops'", RecyclerView.class);
    target.btn_how_it_work = Utils.findRequiredViewAsType(source, R.id.btn_how_it_work, "field 'btn_how_it_work'", Button.class);
    target.img_my_account = Utils.findRequiredViewAsType(source, R.id.img_my_account, "field 'img_my_account'", ImageView.class);
    target.tv_wallet_value = Utils.findRequiredViewAsType(source, R.id.tv_wallet_value, "field 'tv_wallet_value'", TextView.class);
    // Several fields are bound to ids with different names, for example rec_list_Featured_shops to
    // rec_list_items, tv_chooser_filter to rrr and mRecyclerView to rec_list_filters, so renaming
    // a layout id means editing these lines too.
    target.rec_list_Featured_shops = Utils.findRequiredViewAsType(source, R.id.rec_list_items, "field 'rec_list_Featured_shops'", RecyclerView.class);
    target.lin_parent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'lin_parent'", LinearLayout.class);
    target.tv_show_all_surveys = Utils.findRequiredViewAsType(source, R.id.tv_show_all_survey, "field 'tv_show_all_surveys'", TextView.class);
    target.tv_head_name_featured_shop = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tv_head_name_featured_shop'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_list_filters, "field 'mRecyclerView'", RecyclerView.class);
    target.lin_filter_data = Utils.findRequiredViewAsType(source, R.id.lin_filter_data, "field 'lin_filter_data'", LinearLayout.class);
    target.btn_filtering = Utils.findRequiredViewAsType(source, R.id.btn_filtering, "field 'btn_filtering'", Button.class);
    target.tv_chooser_filter = Utils.findRequiredViewAsType(source, R.id.rrr, "field 'tv_chooser_filter'", TextView.class);
    target.lin_wallet = Utils.findRequiredViewAsType(source, R.id.lin_wallet, "field 'lin_wallet'", LinearLayout.class);
    target.lin_head_back = Utils.findRequiredViewAsType(source, R.id.head_back_item, "field 'lin_head_back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the fragment.
    Shop_and_earn_cashback_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the views makes any second call hit the null check and
    // throw.
    this.target = null;

    // Every field assigned in the constructor is nulled here; the two lists must change together,
    // or a view stays referenced after unbind.
    target.rec_list_categories = null;
    target.sp_categories = null;
    target.sp_sort = null;
    target.sp_filter = null;
    target.tv_cash_back = null;
    target.fr_image_head = null;
    target.rec_list_all_shops = null;
    target.btn_how_it_work = null;
    target.img_my_account = null;
    target.tv_wallet_value = null;
    target.rec_list_Featured_shops = null;
    target.lin_parent = null;
    target.tv_show_all_surveys = null;
    target.tv_head_name_featured_shop = null;
    target.mRecyclerView = null;
    target.lin_filter_data = null;
    target.btn_filtering = null;
    target.tv_chooser_filter = null;
    target.lin_wallet = null;
    target.lin_head_back = null;
  }
}
