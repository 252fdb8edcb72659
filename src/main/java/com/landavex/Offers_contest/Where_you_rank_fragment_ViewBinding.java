/*
 * Attaches the back icon, the rank list and the load-more row of Where_you_rank_fragment to its
 * fields, and can detach them once. The constructor finds each view by id under source and throws
 * if one is missing or of another class. unbind nulls this object's target first, so a repeated
 * call throws, and then clears the three fields.
 */
package com.landavex.Offers_contest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Where_you_rank_fragment_ViewBinding implements Unbinder {
  private Where_you_rank_fragment target;

  public Where_you_rank_fragment_ViewBinding(Where_you_rank_fragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.recListWhereYouRank = Utils.findRequiredViewAsType(source, R.id.rec_list_where_you_rank, "field 'recListWhereYouRank'", RecyclerView.class);
    target.linMorePending = Utils.findRequiredViewAsType(source, R.id.lin_more_pending, "field 'linMorePending'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Where_you_rank_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.recListWhereYouRank = null;
    target.linMorePending = null;
  }
}
