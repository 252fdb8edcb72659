/*
 * Binds and releases the two text views of Adapter_tasks_offer_requirments.ViewHolder: the
 * constructor looks up R.id.tv_name and R.id.tv_value under the row view and stores them in the
 * holder, and unbind sets both back to null.
 */
package com.landavex.Step3.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_tasks_offer_requirments$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_tasks_offer_requirments.ViewHolder target;

  public Adapter_tasks_offer_requirments$ViewHolder_ViewBinding(
      Adapter_tasks_offer_requirments.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_tasks_offer_requirments.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
  }
}
