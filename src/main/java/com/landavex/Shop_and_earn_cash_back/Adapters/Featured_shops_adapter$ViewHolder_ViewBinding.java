/*
 * Fills five view fields of a Featured_shops_adapter.ViewHolder from its item view and clears them
 * on unbind. The holder's constructor triggers this through ButterKnife.bind. unbind may run only
 * once; a repeat call throws IllegalStateException.
 */
package com.landavex.Shop_and_earn_cash_back.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Featured_shops_adapter$ViewHolder_ViewBinding implements Unbinder {
  private Featured_shops_adapter.ViewHolder target;

  public Featured_shops_adapter$ViewHolder_ViewBinding(Featured_shops_adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the item layout lacks the id or the view there is not of the given
    // class, and the field is named in the message.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    Featured_shops_adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.tvItem = null;
    target.cardView = null;
    target.linItem = null;
    target.tvDesc = null;
  }
}
