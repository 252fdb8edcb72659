/*
 * Wires the six views of a monthly contest row into Adapter_monthly_contest.ViewHolder, and can
 * later detach them. The constructor finds each view by id under the given root. unbind clears the
 * holder's fields and this object's target, so a second call throws.
 */
package com.landavex.Offers_contest.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_monthly_contest$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_monthly_contest.ViewHolder target;

  public Adapter_monthly_contest$ViewHolder_ViewBinding(Adapter_monthly_contest.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, so the row layout must
    // contain all six views with exactly these types.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvSuma = Utils.findRequiredViewAsType(source, R.id.tv_suma, "field 'tvSuma'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPointsEarned = Utils.findRequiredViewAsType(source, R.id.tv_points_earned, "field 'tvPointsEarned'", TextView.class);
    target.tvCompletion = Utils.findRequiredViewAsType(source, R.id.tv_completion, "field 'tvCompletion'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_monthly_contest.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.tvPlace = null;
    target.tvSuma = null;
    target.tvName = null;
    target.tvPointsEarned = null;
    target.tvCompletion = null;
  }
}
