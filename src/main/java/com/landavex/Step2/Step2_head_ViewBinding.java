/*
 * Binds the Step2_head views by id into the activity's fields, from the window's decor view by
 * default or from a given view, and nulls them on unbind. Each lookup throws if a view is missing
 * or of the wrong class, and a second unbind throws because target is cleared first.
 */
package com.landavex.Step2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Step2_head_ViewBinding implements Unbinder {
  private Step2_head target;

  public Step2_head_ViewBinding(Step2_head target) {
    this(target, target.getWindow().getDecorView());
  }

  public Step2_head_ViewBinding(Step2_head target, View source) {
    this.target = target;

    // The list view must be a RecyclerView in the layout, since Step2_head sets its layout manager
    // and adapter on it.
    target.recListStepTwo = Utils.findRequiredViewAsType(source, R.id.rec_list_step_two, "field 'recListStepTwo'", RecyclerView.class);
    target.tvFreeGiftCard = Utils.findRequiredViewAsType(source, R.id.tv_free_gift_card, "field 'tvFreeGiftCard'", TextView.class);
    target.tvUnderline = Utils.findRequiredViewAsType(source, R.id.tv_underline, "field 'tvUnderline'", TextView.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    target.tvShowMore = Utils.findRequiredViewAsType(source, R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
  }

  @Override
  public void unbind() {
    Step2_head target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recListStepTwo = null;
    target.tvFreeGiftCard = null;
    target.tvUnderline = null;
    target.tvWallet = null;
    target.tvShowMore = null;
  }
}
