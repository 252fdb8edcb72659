/*
 * Connects the fragment's annotated fields to views in an inflated layout and later clears them.
 * The constructor looks up each of the sixteen ids in the given view and stores the result in the
 * matching field of target. Utils.findRequiredViewAsType fails when an id is missing or its view
 * has another type, so the layout must contain every one. unbind may run only once per binding.
 */
package com.landavex.Points_history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Points_history_fragment_ViewBinding implements Unbinder {
  private Points_history_fragment target;

  /**
   * Each lookup carries a field description that is used in the failure message, so a missing id
   * names the field that needed it.
   */
  public Points_history_fragment_ViewBinding(Points_history_fragment target, View source) {
    this.target = target;

    target.recListPending = Utils.findRequiredViewAsType(source, R.id.rec_list_points, "field 'recListPending'", RecyclerView.class);
    target.recListEarning = Utils.findRequiredViewAsType(source, R.id.rec_list_earning, "field 'recListEarning'", RecyclerView.class);
    target.recListClickedAcivity = Utils.findRequiredViewAsType(source, R.id.rec_list_clicked_activity, "field 'recListClickedAcivity'", RecyclerView.class);
    target.linMorePending = Utils.findRequiredViewAsType(source, R.id.lin_more_pending, "field 'linMorePending'", LinearLayout.class);
    target.linMoreCredited = Utils.findRequiredViewAsType(source, R.id.lin_more_credited, "field 'linMoreCredited'", LinearLayout.class);
    target.linMoreClicked = Utils.findRequiredViewAsType(source, R.id.lin_more_clicked, "field 'linMoreClicked'", LinearLayout.class);
    target.tvAllCredited = Utils.findRequiredViewAsType(source, R.id.tv_all_credited, "field 'tvAllCredited'", TextView.class);
    target.tvAllPending = Utils.findRequiredViewAsType(source, R.id.tv_all_pending, "field 'tvAllPending'", TextView.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet_value, "field 'tvWallet'", TextView.class);
    target.linWallet = Utils.findRequiredViewAsType(source, R.id.lin_wallet, "field 'linWallet'", LinearLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.ic_logo_landavex, "field 'imgLogo'", ImageView.class);
    target.imgMyAccount = Utils.findRequiredViewAsType(source, R.id.img_my_account, "field 'imgMyAccount'", ImageView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    target.linMultiplier = Utils.findRequiredViewAsType(source, R.id.lin_multiplier, "field 'linMultiplier'", LinearLayout.class);
    target.tvMultiplierTimer = Utils.findRequiredViewAsType(source, R.id.tv_multiplier_timer, "field 'tvMultiplierTimer'", TextView.class);
    target.tvMultiplier = Utils.findRequiredViewAsType(source, R.id.tv_multiplier, "field 'tvMultiplier'", TextView.class);
  }

  @Override
  public void unbind() {
    Points_history_fragment target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing;
    // target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view tree. The fields
    // stay null until the fragment binds again.
    target.recListPending = null;
    target.recListEarning = null;
    target.recListClickedAcivity = null;
    target.linMorePending = null;
    target.linMoreCredited = null;
    target.linMoreClicked = null;
    target.tvAllCredited = null;
    target.tvAllPending = null;
    target.tvWallet = null;
    target.linWallet = null;
    target.imgLogo = null;
    target.imgMyAccount = null;
    target.imgMenu = null;
    target.linMultiplier = null;
    target.tvMultiplierTimer = null;
    target.tvMultiplier = null;
  }
}
