/*
 * Wires the six views of a leaderboard row into the fields of Adapter_leaderboard.ViewHolder, and
 * can later detach them. The constructor looks up each view by id under the given root and assigns
 * it. unbind drops those references and may run only once per instance.
 */
package com.landavex.Offers_contest.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_leaderboard$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_leaderboard.ViewHolder target;

  public Adapter_leaderboard$ViewHolder_ViewBinding(Adapter_leaderboard.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, so the row layout must hold all six views with these types.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvSuma = Utils.findRequiredViewAsType(source, R.id.tv_suma, "field 'tvSuma'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPointsEarned = Utils.findRequiredViewAsType(source, R.id.tv_points_earned, "field 'tvPointsEarned'", TextView.class);
    target.tvCompletion = Utils.findRequiredViewAsType(source, R.id.tv_completion, "field 'tvCompletion'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_leaderboard.ViewHolder target = this.target;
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
