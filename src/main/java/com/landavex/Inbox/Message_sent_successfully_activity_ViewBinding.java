/*
 * Connects the message-sent activity to its heading text and sign-in button. The constructor finds
 * each view by id under a root view and stores it in the activity's fields, and unbind sets those
 * fields back to null. The one-argument form uses the window's decor view as that root.
 */
package com.landavex.Inbox;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Message_sent_successfully_activity_ViewBinding implements Unbinder {
  private Message_sent_successfully_activity target;

  public Message_sent_successfully_activity_ViewBinding(
      Message_sent_successfully_activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Message_sent_successfully_activity_ViewBinding(
      Message_sent_successfully_activity target, View source) {
    this.target = target;

    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
  }

  @Override
  public void unbind() {
    Message_sent_successfully_activity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.btnSignIn = null;
  }
}
