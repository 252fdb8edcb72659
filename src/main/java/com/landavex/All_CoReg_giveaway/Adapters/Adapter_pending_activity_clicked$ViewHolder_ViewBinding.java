/*
 * Looks up the four row views of a pending-activity item inside a given root view and stores them
 * on the holder, then clears them again. The constructor must run before the holder's fields are
 * read, and unbind may run only once.
 */
package com.landavex.All_CoReg_giveaway.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_pending_activity_clicked$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_pending_activity_clicked.ViewHolder target;

  /**
   * Each lookup finds the view by id and casts it to the expected type; a missing id or a
   * different type makes the library throw, with the quoted field name in the message.
   */
  public Adapter_pending_activity_clicked$ViewHolder_ViewBinding(Adapter_pending_activity_clicked.ViewHolder target,
      View source) {
    this.target = target;

    target.imgMail = Utils.findRequiredViewAsType(source, R.id.img_mail, "field 'imgMail'", ImageView.class);
    target.tv_create_at = Utils.findRequiredViewAsType(source, R.id.tv_create_at, "field 'tv_create_at'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_pending_activity_clicked.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMail = null;
    target.tv_create_at = null;
    target.tvType = null;
    target.linItem = null;
  }
}
