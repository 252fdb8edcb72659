/*
 * Connects the one text field of an offer row holder to its view by id, and clears it on unbind().
 * A second unbind throws because the stored holder is already null.
 */
package com.landavex.Loot_chests.Adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_points_loot_chests$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_points_loot_chests.ViewHolder target;

  @UiThread
  public Adapter_points_loot_chests$ViewHolder_ViewBinding(
      Adapter_points_loot_chests.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if tv_item is absent or is not a TextView.
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_points_loot_chests.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is dropped before its field is cleared.
    this.target = null;

    target.tvItem = null;
  }
}
