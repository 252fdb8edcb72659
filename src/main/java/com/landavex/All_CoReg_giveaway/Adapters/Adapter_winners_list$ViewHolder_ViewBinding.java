package com.landavex.All_CoReg_giveaway.Adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_winners_list$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_winners_list.ViewHolder target;

  /**
   * Each lookup throws if the id is missing or its view is not the expected type, and the message
   * names the field.
   */
  public Adapter_winners_list$ViewHolder_ViewBinding(Adapter_winners_list.ViewHolder target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvPointsWord = Utils.findRequiredViewAsType(source, R.id.tv_points_word, "field 'tvPointsWord'", TextView.class);
    target.linBackItem = Utils.findRequiredViewAsType(source, R.id.lin_back_item, "field 'linBackItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is nulled before the fields, so a second unbind throws IllegalStateException.
    Adapter_winners_list.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvPoints = null;
    target.tvPointsWord = null;
    target.linBackItem = null;
  }
}
