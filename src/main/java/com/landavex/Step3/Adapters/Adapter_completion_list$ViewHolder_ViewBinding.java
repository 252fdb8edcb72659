/*
 * Wires the views of one completion-list row to the fields of Adapter_completion_list.ViewHolder
 * and clears them again. The constructor runs when the holder calls ButterKnife.bind. It looks up
 * twelve views by id in the row's view and stores each in the matching holder field. unbind later
 * nulls the same fields. The two calls are meant to happen once each and in that order, since
 * unbind refuses a second call.
 */
package com.landavex.Step3.Adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_completion_list$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private Adapter_completion_list.ViewHolder target;

  public Adapter_completion_list$ViewHolder_ViewBinding(Adapter_completion_list.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the row or the view is not
    // of the given class, so a layout change must keep these ids and types.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", LinearLayout.class);
    target.isAnimate = Utils.findRequiredViewAsType(source, R.id.tv_is_animate, "field 'isAnimate'", TextView.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'linRoot'", LinearLayout.class);
    target.linHeadInfo = Utils.findRequiredViewAsType(source, R.id.lin_head_info, "field 'linHeadInfo'", LinearLayout.class);
    target.linClickInfo = Utils.findRequiredViewAsType(source, R.id.lin_click_info, "field 'linClickInfo'", LinearLayout.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tvOffer'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvLevelTicker = Utils.findRequiredViewAsType(source, R.id.tv_level_ticker, "field 'tvLevelTicker'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_completion_list.ViewHolder target = this.target;
    // Copying the field to a local first lets the method clear this.target before nulling the
    // views, so a second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvName = null;
    target.tvValue = null;
    target.linItem = null;
    target.isAnimate = null;
    target.linRoot = null;
    target.linHeadInfo = null;
    target.linClickInfo = null;
    target.tvOffer = null;
    target.tvUser = null;
    target.tvPoints = null;
    target.tvLevelTicker = null;
  }
}
