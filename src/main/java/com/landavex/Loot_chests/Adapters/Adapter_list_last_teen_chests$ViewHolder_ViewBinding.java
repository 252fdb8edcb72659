/*
 * Connects the two text fields of a history row holder to their views by id, and clears them on
 * unbind(). A second unbind throws because the stored holder is already null.
 */
package com.landavex.Loot_chests.Adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_list_last_teen_chests$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), which marks the binding as cleared.
   */
  private Adapter_list_last_teen_chests.ViewHolder target;

  @UiThread
  public Adapter_list_last_teen_chests$ViewHolder_ViewBinding(
      Adapter_list_last_teen_chests.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if tv_value is absent or is not a TextView.
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_list_last_teen_chests.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is dropped before its fields are cleared.
    this.target = null;

    target.tvValue = null;
    target.tvName = null;
  }
}
