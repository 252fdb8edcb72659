/*
 * Binds the nine views of a show-all offer row into Adapter_show_all.ViewHolder and releases them.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's class name and
 * calls the constructor. The constructor keeps the holder so unbind can null each field later, and
 * a second unbind throws.
 */
package com.landavex.Step3.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_show_all$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_show_all.ViewHolder target;

  public Adapter_show_all$ViewHolder_ViewBinding(Adapter_show_all.ViewHolder target, View source) {
    this.target = target;

    // Each call finds the id under source and casts it to the given class. The quoted text names
    // the field in the error raised when the view is absent or of another type, so the row layout
    // must contain all nine ids.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", LinearLayout.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.imgSmall = Utils.findRequiredViewAsType(source, R.id.img_small, "field 'imgSmall'", ImageView.class);
    target.imgSmallCamera = Utils.findRequiredViewAsType(source, R.id.img_small_camera, "field 'imgSmallCamera'", ImageView.class);
    target.tvDiscountTeen = Utils.findRequiredViewAsType(source, R.id.tv_discount_teen, "field 'tvDiscountTeen'", TextView.class);
    target.imgSmallChest = Utils.findRequiredViewAsType(source, R.id.img_small_chest, "field 'imgSmallChest'", ImageView.class);
  }

  @Override
  public void unbind() {
    Adapter_show_all.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields sends any later unbind into the check above.
    this.target = null;

    target.imgItem = null;
    target.tvItem = null;
    target.cardView = null;
    target.linItem = null;
    target.tvPoints = null;
    target.imgSmall = null;
    target.imgSmallCamera = null;
    target.tvDiscountTeen = null;
    target.imgSmallChest = null;
  }
}
