/*
 * Fills the seven view fields of a prize-list row holder from its row view, and clears them again
 * on unbind. The constructor runs when the holder calls ButterKnife.bind, so every field is set
 * before onBindViewHolder reads it. Each lookup finds the id under source and checks the view's
 * type. unbind releases the same fields and may run only once.
 */
package com.landavex.Offers_contest.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_prize_list$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_prize_list.ViewHolder target;

  @UiThread
  public Adapter_prize_list$ViewHolder_ViewBinding(Adapter_prize_list.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view has
    // another type, and the quoted field name goes into that error message.
    target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", LinearLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.imgPosition = Utils.findRequiredViewAsType(source, R.id.img_position, "field 'imgPosition'", ImageView.class);
    target.tvUserLogin = Utils.findRequiredViewAsType(source, R.id.tv_user_login, "field 'tvUserLogin'", TextView.class);
    target.tvPointsBalance = Utils.findRequiredViewAsType(source, R.id.tv_points_balance, "field 'tvPointsBalance'", TextView.class);
    target.tvWinPoints = Utils.findRequiredViewAsType(source, R.id.tv_win_points, "field 'tvWinPoints'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_prize_list.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as released, so the null check above
    // rejects a second unbind.
    this.target = null;

    target.linItem = null;
    target.tvPosition = null;
    target.imgPosition = null;
    target.tvUserLogin = null;
    target.tvPointsBalance = null;
    target.tvWinPoints = null;
    target.tvValue = null;
  }
}
