/*
 * Binds the six views of one Adapter_list_gift_card.ViewHolder row from its item view and releases
 * them in unbind. Each lookup is required and type-checked. A row layout that lacks any of these
 * ids, or has a view of another type, fails when the holder is created, and the error names the
 * field.
 */
package com.landavex.Withdraw_points;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_list_gift_card$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_list_gift_card.ViewHolder target;

  public Adapter_list_gift_card$ViewHolder_ViewBinding(Adapter_list_gift_card.ViewHolder target,
      View source) {
    this.target = target;

    // Called from ButterKnife.bind in the ViewHolder constructor, so every holder has all six
    // fields set before onBindViewHolder uses them.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.tvSuma = Utils.findRequiredViewAsType(source, R.id.tv_suma, "field 'tvSuma'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPointsEarned = Utils.findRequiredViewAsType(source, R.id.tv_points_earned, "field 'tvPointsEarned'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_list_gift_card.ViewHolder target = this.target;
    // target is cleared first, so a repeated unbind throws rather than nulling the holder's fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.imgItem = null;
    target.tvSuma = null;
    target.tvItem = null;
    target.tvName = null;
    target.tvPointsEarned = null;
  }
}
