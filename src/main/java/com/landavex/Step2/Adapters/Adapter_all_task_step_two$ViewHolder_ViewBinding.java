/*
 * Assigns the seven views of one step-two task row to the holder's fields when it is built from
 * the row's root view, and unbind sets them back to null. Every lookup is required, so a layout
 * that lacks one of these ids, or holds a different view type under it, throws while the holder is
 * being built, and the message names the field.
 */
package com.landavex.Step2.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_all_task_step_two$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_all_task_step_two.ViewHolder target;

  @UiThread
  public Adapter_all_task_step_two$ViewHolder_ViewBinding(Adapter_all_task_step_two.ViewHolder target,
      View source) {
    this.target = target;

    // The lookups run in order, so the first one that fails throws, and the fields after it keep
    // their earlier values.
    target.imgCircle = Utils.findRequiredViewAsType(source, R.id.img_circle, "field 'imgCircle'", ImageView.class);
    target.imgCenter = Utils.findRequiredViewAsType(source, R.id.img_center, "field 'imgCenter'", ImageView.class);
    target.tvCountPoints = Utils.findRequiredViewAsType(source, R.id.tv_count_points, "field 'tvCountPoints'", TextView.class);
    target.tvCountTime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tvCountTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgCircleTextView = Utils.findRequiredViewAsType(source, R.id.img_circle_textview, "field 'imgCircleTextView'", ImageView.class);
    target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_all_task_step_two.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws here instead of passing
    // without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCircle = null;
    target.imgCenter = null;
    target.tvCountPoints = null;
    target.tvCountTime = null;
    target.tvName = null;
    target.imgCircleTextView = null;
    target.linItem = null;
  }
}
