/*
 * Fills the four view fields of a pending-history ViewHolder from one inflated row, and unbind
 * later sets them back to null. unbind may run only once per binding; a second call finds target
 * null and throws.
 */
package com.landavex.Points_history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_pending_history$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_pending_history.ViewHolder target;

  public Adapter_pending_history$ViewHolder_ViewBinding(Adapter_pending_history.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails unless source holds a view with this id of the given type, so the row
    // layout must contain all four ids.
    target.tvCreateAt = Utils.findRequiredViewAsType(source, R.id.tv_create_at, "field 'tvCreateAt'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvNameOffer = Utils.findRequiredViewAsType(source, R.id.tv_name_offer, "field 'tvNameOffer'", TextView.class);
    target.imgQuestion = Utils.findRequiredViewAsType(source, R.id.img_question, "field 'imgQuestion'", ImageView.class);
  }

  @Override
  public void unbind() {
    Adapter_pending_history.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreateAt = null;
    target.tvBalance = null;
    target.tvNameOffer = null;
    target.imgQuestion = null;
  }
}
