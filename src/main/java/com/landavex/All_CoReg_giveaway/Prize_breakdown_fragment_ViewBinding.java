/*
 * Binds the breakdown fragment's two views in the constructor with required lookups, nulls them in
 * unbind, and throws if unbind is called a second time.
 */
package com.landavex.All_CoReg_giveaway;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Prize_breakdown_fragment_ViewBinding implements Unbinder {
  private Prize_breakdown_fragment target;

  public Prize_breakdown_fragment_ViewBinding(Prize_breakdown_fragment target, View source) {
    this.target = target;

    target.recListPrize = Utils.findRequiredViewAsType(source, R.id.rec_list_prize, "field 'recListPrize'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    Prize_breakdown_fragment target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recListPrize = null;
    target.imgBack = null;
  }
}
