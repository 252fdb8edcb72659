/*
 * Binds the image, text and card views of a task row into Adapter_tasks.ViewHolder and clears them
 * on unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's class
 * name and calls the constructor.
 */
package com.landavex.Step3.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_tasks$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_tasks.ViewHolder target;

  public Adapter_tasks$ViewHolder_ViewBinding(Adapter_tasks.ViewHolder target, View source) {
    this.target = target;

    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    Adapter_tasks.ViewHolder target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.tvItem = null;
    target.cardView = null;
  }
}
