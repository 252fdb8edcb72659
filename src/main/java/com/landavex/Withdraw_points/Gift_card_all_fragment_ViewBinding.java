/*
 * Wires Gift_card_all_fragment's five views. The constructor looks up each required id in the
 * source view and stores it, type-checked, in the fragment's fields. unbind clears those fields
 * again. A missing id or a wrong view type fails at bind time, and the error names the field, for
 * example 'scrollViewOneCard'.
 */
package com.landavex.Withdraw_points;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Gift_card_all_fragment_ViewBinding implements Unbinder {
  private Gift_card_all_fragment target;

  /**
   * source must hold all five ids, including both scroll panels the back icon switches between.
   */
  public Gift_card_all_fragment_ViewBinding(Gift_card_all_fragment target, View source) {
    this.target = target;

    target.recListAllGiftCard = Utils.findRequiredViewAsType(source, R.id.rec_list_all_gift_card, "field 'recListAllGiftCard'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.scrollViewOneCard = Utils.findRequiredViewAsType(source, R.id.scroll_view_one_card, "field 'scrollViewOneCard'", NestedScrollView.class);
    target.scrollViewAllCard = Utils.findRequiredViewAsType(source, R.id.scroll_view_all_card, "field 'scrollViewAllCard'", NestedScrollView.class);
    target.linWallet = Utils.findRequiredViewAsType(source, R.id.lin_wallet, "field 'linWallet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Gift_card_all_fragment target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recListAllGiftCard = null;
    target.imgBack = null;
    target.scrollViewOneCard = null;
    target.scrollViewAllCard = null;
    target.linWallet = null;
  }
}
