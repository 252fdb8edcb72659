/*
 * Wires the five views of a dashboard row to the fields of Adapter_dash_board.ViewHolder and later
 * clears them. The constructor is reached through the holder's ButterKnife.bind call and looks
 * each view up by id and type. unbind nulls the same fields and may run only once.
 */
package com.landavex.Step3.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_dash_board$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_dash_board.ViewHolder target;

  public Adapter_dash_board$ViewHolder_ViewBinding(Adapter_dash_board.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the field name in its
    // message.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.imgRound = Utils.findRequiredViewAsType(source, R.id.img_round, "field 'imgRound'", ImageView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a second unbind throw instead of silently doing
    // nothing.
    Adapter_dash_board.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.imgRound = null;
    target.tv_head = null;
    target.tv_points = null;
    target.linItem = null;
  }
}
