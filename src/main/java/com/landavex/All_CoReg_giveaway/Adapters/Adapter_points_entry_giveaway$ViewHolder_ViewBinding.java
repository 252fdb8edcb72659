package com.landavex.All_CoReg_giveaway.Adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_points_entry_giveaway$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_points_entry_giveaway.ViewHolder target;

  /**
   * A missing id or a view of another type makes the lookup throw, naming the field in the
   * message, so the inflated layout must hold all six ids.
   */
  public Adapter_points_entry_giveaway$ViewHolder_ViewBinding(Adapter_points_entry_giveaway.ViewHolder target,
      View source) {
    this.target = target;

    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.tvWinner = Utils.findRequiredViewAsType(source, R.id.tv_winner_count, "field 'tvWinner'", TextView.class);
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tvEarn'", TextView.class);
    target.btnFreeEntry = Utils.findRequiredViewAsType(source, R.id.btn_free_entry, "field 'btnFreeEntry'", Button.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes any later unbind hit the null check and throw
    // IllegalStateException.
    Adapter_points_entry_giveaway.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.tvItem = null;
    target.cardView = null;
    target.tvWinner = null;
    target.tvEarn = null;
    target.btnFreeEntry = null;
  }
}
