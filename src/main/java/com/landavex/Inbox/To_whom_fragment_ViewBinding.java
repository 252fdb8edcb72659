/*
 * Connects To_whom_fragment to its recipient RecyclerView and back icon by id under the given root
 * view. unbind nulls both fields and the stored target, so calling it twice throws an
 * IllegalStateException.
 */
package com.landavex.Inbox;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class To_whom_fragment_ViewBinding implements Unbinder {
  private To_whom_fragment target;

  public To_whom_fragment_ViewBinding(To_whom_fragment target, View source) {
    this.target = target;

    target.recListToWhom = Utils.findRequiredViewAsType(source, R.id.rec_list_to_whom, "field 'recListToWhom'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    To_whom_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the view fields are released.
    this.target = null;

    target.recListToWhom = null;
    target.imgBack = null;
  }
}
