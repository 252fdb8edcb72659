/*
 * Connects the six views of a referral-winner row, one image and five text views, to the holder's
 * fields when ButterKnife.bind runs in the holder's constructor, and clears them on unbind. A
 * missing or wrongly typed id fails the lookup with the quoted field name.
 */
package com.landavex.Offers_contest.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_winners_referral$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_winners_referral.ViewHolder target;

  @UiThread
  public Adapter_winners_referral$ViewHolder_ViewBinding(
      Adapter_winners_referral.ViewHolder target, View source) {
    this.target = target;

    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvSuma = Utils.findRequiredViewAsType(source, R.id.tv_suma, "field 'tvSuma'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPointsEarned = Utils.findRequiredViewAsType(source, R.id.tv_points_earned, "field 'tvPointsEarned'", TextView.class);
    target.tvCompletion = Utils.findRequiredViewAsType(source, R.id.tv_completion, "field 'tvCompletion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_winners_referral.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields marks the binding as cleared, so the check above rejects
    // any later unbind.
    this.target = null;

    target.imgItem = null;
    target.tvPlace = null;
    target.tvSuma = null;
    target.tvName = null;
    target.tvPointsEarned = null;
    target.tvCompletion = null;
  }
}
