/*
 * Binds the tick image, the name text and the row layout of a sorting-dialog entry into
 * Adapter_sorting_dialog_list.ViewHolder, and nulls them on unbind. ButterKnife.bind in the
 * holder's constructor locates this class by the holder's class name. unbind works once and then
 * throws.
 */
package com.landavex.Step3.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_sorting_dialog_list$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_sorting_dialog_list.ViewHolder target;

  public Adapter_sorting_dialog_list$ViewHolder_ViewBinding(Adapter_sorting_dialog_list.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view of the given type under the id in source, or it fails with the
    // quoted field name.
    target.imgTick = Utils.findRequiredViewAsType(source, R.id.img_tick, "field 'imgTick'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_sorting_dialog_list.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw.
    this.target = null;

    target.imgTick = null;
    target.tvName = null;
    target.linItem = null;
  }
}
