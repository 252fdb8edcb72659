/*
 * Binds the check-mark image and the two texts of a dialog event row to
 * Adapter_events_in_dialog.ViewHolder and clears them on unbind. Lookups check both the id and the
 * view type. unbind can run once; a second call throws.
 */
package com.landavex.Step3.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_events_in_dialog$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_events_in_dialog.ViewHolder target;

  public Adapter_events_in_dialog$ViewHolder_ViewBinding(Adapter_events_in_dialog.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class in the row layout makes construction throw.
    target.imgMark = Utils.findRequiredViewAsType(source, R.id.img_mark, "field 'imgMark'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_events_in_dialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMark = null;
    target.tvName = null;
    target.tvValue = null;
  }
}
