/*
 * Binds the fragment's annotated view fields to views in its inflated layout, and clears them
 * again. The constructor looks up each id in source and casts the view to the field's type;
 * findRequiredViewAsType fails when a view is missing or has another type. unbind sets every field
 * to null and may run only once.
 */
package com.landavex.All_CoReg_giveaway;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class All_CoReg_giveaway_fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private All_CoReg_giveaway_fragment target;

  public All_CoReg_giveaway_fragment_ViewBinding(All_CoReg_giveaway_fragment target, View source) {
    this.target = target;

    // Fifteen fields are bound, one per @BindView in the fragment; the quoted name appears in the
    // failure message when lookup fails.
    target.recListFreeEntry = Utils.findRequiredViewAsType(source, R.id.rec_list_free_entry, "field 'recListFreeEntry'", RecyclerView.class);
    target.recListPointsEntry = Utils.findRequiredViewAsType(source, R.id.rec_list_points_entry, "field 'recListPointsEntry'", RecyclerView.class);
    target.linGoToWithdraw = Utils.findRequiredViewAsType(source, R.id.lin_wallet, "field 'linGoToWithdraw'", LinearLayout.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet_value, "field 'tvWallet'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.ic_logo_landavex, "field 'imgLogo'", ImageView.class);
    target.imgMyAccount = Utils.findRequiredViewAsType(source, R.id.img_my_account, "field 'imgMyAccount'", ImageView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    target.tvReserved = Utils.findRequiredViewAsType(source, R.id.tv_reserved, "field 'tvReserved'", TextView.class);
    target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
    target.tvEnded = Utils.findRequiredViewAsType(source, R.id.tv_ended, "field 'tvEnded'", TextView.class);
    target.linParticipate = Utils.findRequiredViewAsType(source, R.id.lin_participate, "field 'linParticipate'", LinearLayout.class);
    target.imgParticipate = Utils.findRequiredViewAsType(source, R.id.img_participate, "field 'imgParticipate'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'imgMenu'", ImageView.class);
  }

  @Override
  public void unbind() {
    All_CoReg_giveaway_fragment target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the layout's views, so they no longer
    // point into a discarded view.
    target.recListFreeEntry = null;
    target.recListPointsEntry = null;
    target.linGoToWithdraw = null;
    target.tvWallet = null;
    target.imgLogo = null;
    target.imgMyAccount = null;
    target.tvPrivacy = null;
    target.tvTerms = null;
    target.tvReserved = null;
    target.tvActive = null;
    target.tvEnded = null;
    target.linParticipate = null;
    target.imgParticipate = null;
    target.nestedScrollView = null;
    target.imgMenu = null;
  }
}
