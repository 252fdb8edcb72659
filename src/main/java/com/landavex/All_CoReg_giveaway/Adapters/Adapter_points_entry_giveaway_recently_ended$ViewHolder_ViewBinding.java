package com.landavex.All_CoReg_giveaway.Adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_points_entry_giveaway_recently_ended$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_points_entry_giveaway_recently_ended.ViewHolder target;

  /**
   * Each view is fetched by id and cast to its type; a missing id or a wrong type throws with the
   * quoted field name. The adapter inflates item_points_entry_giveaway for these rows, so that
   * layout must contain every id here, including the five extra ones looked up last.
   */
  public Adapter_points_entry_giveaway_recently_ended$ViewHolder_ViewBinding(Adapter_points_entry_giveaway_recently_ended.ViewHolder target,
      View source) {
    this.target = target;

    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.tvWinner = Utils.findRequiredViewAsType(source, R.id.tv_winner_count, "field 'tvWinner'", TextView.class);
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tvEarn'", TextView.class);
    target.btnFreeEntry = Utils.findRequiredViewAsType(source, R.id.btn_free_entry, "field 'btnFreeEntry'", Button.class);
    target.tvPointsCount = Utils.findRequiredViewAsType(source, R.id.tv_points_count, "field 'tvPointsCount'", TextView.class);
    target.tvPointsName = Utils.findRequiredViewAsType(source, R.id.tv_points_name, "field 'tvPointsName'", TextView.class);
    target.tvYouWon = Utils.findRequiredViewAsType(source, R.id.tv_you_won, "field 'tvYouWon'", TextView.class);
    target.linWonPoints = Utils.findRequiredViewAsType(source, R.id.lin_won_points, "field 'linWonPoints'", LinearLayout.class);
    target.tvUntil = Utils.findRequiredViewAsType(source, R.id.tv_until, "field 'tvUntil'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field first means a repeated call sees null
    // and throws instead of touching the holder.
    Adapter_points_entry_giveaway_recently_ended.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.tvItem = null;
    target.cardView = null;
    target.tvWinner = null;
    target.tvEarn = null;
    target.btnFreeEntry = null;
    target.tvPointsCount = null;
    target.tvPointsName = null;
    target.tvYouWon = null;
    target.linWonPoints = null;
    target.tvUntil = null;
  }
}
