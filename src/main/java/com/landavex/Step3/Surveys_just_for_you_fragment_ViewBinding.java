/*
 * Binds and releases the seven view fields of Surveys_just_for_you_fragment: the constructor looks
 * up each id under source and assigns it, and unbind() nulls the fields and forbids a second call.
 */
package com.landavex.Step3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Surveys_just_for_you_fragment_ViewBinding implements Unbinder {
  private Surveys_just_for_you_fragment target;

  public Surveys_just_for_you_fragment_ViewBinding(Surveys_just_for_you_fragment target,
      View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.btnPoints = Utils.findRequiredViewAsType(source, R.id.btn_points, "field 'btnPoints'", Button.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The field tvHead is bound to the id tv_name, so the field and id names differ here.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvHead'", TextView.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
  }

  @Override
  public void unbind() {
    Surveys_just_for_you_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are cleared, so any later unbind() call finds null and throws.
    this.target = null;

    target.imgHead = null;
    target.tvPoints = null;
    target.btnPoints = null;
    target.tvDesc = null;
    target.imgBack = null;
    target.tvHead = null;
    target.imgItem = null;
  }
}
