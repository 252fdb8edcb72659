/*
 * Fills the ten view fields of a weekly contest row holder from its row view, and clears them on
 * unbind. The holder's constructor triggers this through ButterKnife.bind, so every field is set
 * before onBindViewHolder reads it. unbind nulls the fields and refuses a second call.
 */
package com.landavex.Offers_contest.Adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_weekly_contest_list$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_weekly_contest_list.ViewHolder target;

  @UiThread
  public Adapter_weekly_contest_list$ViewHolder_ViewBinding(
      Adapter_weekly_contest_list.ViewHolder target, View source) {
    this.target = target;

    // The field linHideContainer is bound to the hide_container id and typed as FrameLayout. Each
    // lookup throws, naming the quoted field, if the id is missing or the view has another type.
    target.linHideContainer = Utils.findRequiredViewAsType(source, R.id.hide_container, "field 'linHideContainer'", FrameLayout.class);
    target.imgMoneyBag = Utils.findRequiredViewAsType(source, R.id.img_money_bag, "field 'imgMoneyBag'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvCountOffers = Utils.findRequiredViewAsType(source, R.id.tv_count_offers, "field 'tvCountOffers'", TextView.class);
    target.tvCountPoints = Utils.findRequiredViewAsType(source, R.id.tv_count_points, "field 'tvCountPoints'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    // The id is progressBar2 while the field is progressBar. Renaming either one means matching
    // the other here and in the holder's BindView annotation.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    target.tvPlaceHide = Utils.findRequiredViewAsType(source, R.id.tv_place_hide, "field 'tvPlaceHide'", TextView.class);
    target.tvPointsHide = Utils.findRequiredViewAsType(source, R.id.tv_points_hide, "field 'tvPointsHide'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_weekly_contest_list.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the check above fail on any later unbind, rather than clearing
    // the fields twice.
    this.target = null;

    target.linHideContainer = null;
    target.imgMoneyBag = null;
    target.tvUserName = null;
    target.tvPlace = null;
    target.tvCountOffers = null;
    target.tvCountPoints = null;
    target.imgAvatar = null;
    target.progressBar = null;
    target.tvPlaceHide = null;
    target.tvPointsHide = null;
  }
}
