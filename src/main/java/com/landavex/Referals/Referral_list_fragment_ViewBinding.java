/*
 * Assigns the referral fragment's more row, list and back image from a given root view, and clears
 * them in unbind. There is no activity constructor, so the caller supplies the fragment's inflated
 * view as the source.
 */
package com.landavex.Referals;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Referral_list_fragment_ViewBinding implements Unbinder {
  private Referral_list_fragment target;

  @UiThread
  public Referral_list_fragment_ViewBinding(Referral_list_fragment target, View source) {
    this.target = target;

    // A missing id or mismatched view type in that layout throws here.
    target.linMorePending = Utils.findRequiredViewAsType(source, R.id.lin_more_pending, "field 'linMorePending'", LinearLayout.class);
    target.recLIstYourStats = Utils.findRequiredViewAsType(source, R.id.rec_list_your_stats, "field 'recLIstYourStats'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Referral_list_fragment target = this.target;
    // Throws on a second unbind, after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linMorePending = null;
    target.recLIstYourStats = null;
    target.imgBack = null;
  }
}
