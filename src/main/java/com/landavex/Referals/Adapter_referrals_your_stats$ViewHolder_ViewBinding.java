/*
 * Fills a referral row holder's name, date, points and avatar fields from the row view passed in,
 * and nulls them in unbind. It only takes an explicit source view, which is the row inflated by
 * the adapter.
 */
package com.landavex.Referals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_referrals_your_stats$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_referrals_your_stats.ViewHolder target;

  @UiThread
  public Adapter_referrals_your_stats$ViewHolder_ViewBinding(
      Adapter_referrals_your_stats.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is of another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_referrals_your_stats.ViewHolder target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.tvPoints = null;
    target.imgAvatar = null;
  }
}
