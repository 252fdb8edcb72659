/*
 * Connects New_message_fragment to its send and save buttons and its recipient and back icons by
 * looking up each id under the given root view. A missing id or a wrong view type makes the lookup
 * fail when binding. unbind clears the four fields and the stored target, so a second call throws.
 */
package com.landavex.Inbox;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class New_message_fragment_ViewBinding implements Unbinder {
  private New_message_fragment target;

  public New_message_fragment_ViewBinding(New_message_fragment target, View source) {
    this.target = target;

    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.imgToWhom = Utils.findRequiredViewAsType(source, R.id.img_to_whom, "field 'imgToWhom'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    New_message_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSend = null;
    target.btnSave = null;
    target.imgToWhom = null;
    target.imgBack = null;
  }
}
