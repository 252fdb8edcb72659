/*
 * Holds the view lookups for Offer_requirements_fragment. The constructor finds twelve views by id
 * in an inflated tree and stores each one in the matching fragment field. unbind sets the same
 * fields to null. A binding object serves one target and can be unbound once.
 */
package com.landavex.Step3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Offer_requirements_fragment_ViewBinding implements Unbinder {
  private Offer_requirements_fragment target;

  /**
   * Each lookup fails if its id is missing from source or the view has a different type. The
   * quoted field name goes into that error, so a layout change that drops an id shows up here.
   */
  public Offer_requirements_fragment_ViewBinding(Offer_requirements_fragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvHead'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.btnPoints = Utils.findRequiredViewAsType(source, R.id.btn_points, "field 'btnPoints'", Button.class);
    target.tvLeadCount = Utils.findRequiredViewAsType(source, R.id.tv_lead_count, "field 'tvLeadCount'", TextView.class);
    target.tvInstant = Utils.findRequiredViewAsType(source, R.id.tv_instant, "field 'tvInstant'", TextView.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.tvCurrencyCount = Utils.findRequiredViewAsType(source, R.id.tv_currency_count, "field 'tvCurrencyCount'", TextView.class);
    target.tvUserWarnTextInPopup = Utils.findRequiredViewAsType(source, R.id.tv_userWarnTextInPopup, "field 'tvUserWarnTextInPopup'", TextView.class);
    target.recListTasks = Utils.findRequiredViewAsType(source, R.id.rec_list_tasks, "field 'recListTasks'", RecyclerView.class);
    target.linEvents = Utils.findRequiredViewAsType(source, R.id.lin_events, "field 'linEvents'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Offer_requirements_fragment target = this.target;
    // A second call to unbind finds target null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call hits the
    // check above.
    this.target = null;

    target.imgBack = null;
    target.tvHead = null;
    target.tvDesc = null;
    target.imgHead = null;
    target.btnPoints = null;
    target.tvLeadCount = null;
    target.tvInstant = null;
    target.imgItem = null;
    target.tvCurrencyCount = null;
    target.tvUserWarnTextInPopup = null;
    target.recListTasks = null;
    target.linEvents = null;
  }
}
