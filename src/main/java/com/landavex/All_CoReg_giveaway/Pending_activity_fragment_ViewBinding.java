/*
 * Wires the fragment's bound fields to their views and clears them again. The constructor looks up
 * each of the seven views by id in the given source view and assigns it to the target, and unbind
 * sets the same fields back to null.
 */
package com.landavex.All_CoReg_giveaway;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Pending_activity_fragment_ViewBinding implements Unbinder {
  private Pending_activity_fragment target;

  public Pending_activity_fragment_ViewBinding(Pending_activity_fragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    target.recList = Utils.findRequiredViewAsType(source, R.id.rec_list_points, "field 'recList'", RecyclerView.class);
    target.linMore = Utils.findRequiredViewAsType(source, R.id.lin_more_pending, "field 'linMore'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
  }

  @Override
  public void unbind() {
    Pending_activity_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSecondName = null;
    target.recList = null;
    target.linMore = null;
    target.imgBack = null;
    target.tvAll = null;
    target.tvHeadName = null;
  }
}
