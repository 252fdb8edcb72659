/*
 * Binds the three text views of a where-you-rank row holder when ButterKnife.bind runs in the
 * holder's constructor, and nulls them on unbind, which may be called only once. Each lookup fails
 * with the quoted field name if its id is missing or the view is not a TextView.
 */
package com.landavex.Offers_contest.Adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_where_you_rank$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_where_you_rank.ViewHolder target;

  @UiThread
  public Adapter_where_you_rank$ViewHolder_ViewBinding(Adapter_where_you_rank.ViewHolder target,
      View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCompletion = Utils.findRequiredViewAsType(source, R.id.tv_completion, "field 'tvCompletion'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_where_you_rank.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvCompletion = null;
    target.tvPlace = null;
  }
}
