/*
 * Wires the two views of an offer-wall row into Adapter_publishers_offer_walls.ViewHolder and
 * clears them again. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * class name and runs the constructor, and unbind works only once.
 */
package com.landavex.Step3.Adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_publishers_offer_walls$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_publishers_offer_walls.ViewHolder target;

  public Adapter_publishers_offer_walls$ViewHolder_ViewBinding(Adapter_publishers_offer_walls.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup casts the view with the given id under source. The quoted text names the field
    // in the error raised when that view is missing or of another type.
    target.frItem = Utils.findRequiredViewAsType(source, R.id.fr_item, "field 'frItem'", FrameLayout.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgItem'", ImageView.class);
  }

  @Override
  public void unbind() {
    Adapter_publishers_offer_walls.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any second unbind fail the check above.
    this.target = null;

    target.frItem = null;
    target.imgItem = null;
  }
}
