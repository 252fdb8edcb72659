/*
 * Wires the ten row views of Adapter_one_item_list.ViewHolder to their layout ids, and clears them
 * again. ButterKnife.bind in the holder's constructor finds this class by its name. The
 * constructor fills every field from source, and unbind sets them all to null along with target.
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

public class Adapter_one_item_list$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_one_item_list.ViewHolder target;

  public Adapter_one_item_list$ViewHolder_ViewBinding(Adapter_one_item_list.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another class, naming the field in
    // the message. imgCashBackOpenSite is filled from the id img_cashback_open_browser.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", LinearLayout.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.imgSmall = Utils.findRequiredViewAsType(source, R.id.img_small, "field 'imgSmall'", ImageView.class);
    target.imgSmallCamera = Utils.findRequiredViewAsType(source, R.id.img_small_camera, "field 'imgSmallCamera'", ImageView.class);
    target.imgCashBackOpenSite = Utils.findRequiredViewAsType(source, R.id.img_cashback_open_browser, "field 'imgCashBackOpenSite'", ImageView.class);
    target.tvDiscountTeen = Utils.findRequiredViewAsType(source, R.id.tv_discount_teen, "field 'tvDiscountTeen'", TextView.class);
    target.imgSmallChest = Utils.findRequiredViewAsType(source, R.id.img_small_chest, "field 'imgSmallChest'", ImageView.class);
  }

  @Override
  public void unbind() {
    Adapter_one_item_list.ViewHolder target = this.target;
    // target doubles as the bound flag, so once it is cleared a further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.tvItem = null;
    target.cardView = null;
    target.linItem = null;
    target.tvPoints = null;
    target.imgSmall = null;
    target.imgSmallCamera = null;
    target.imgCashBackOpenSite = null;
    target.tvDiscountTeen = null;
    target.imgSmallChest = null;
  }
}
