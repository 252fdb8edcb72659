/*
 * Binds the previous-winners fragment's back button, winners grid, "more" row and header text to
 * its fields, and clears them again in unbind(). The constructor throws if the layout lacks any of
 * the four IDs.
 */
package com.landavex.Offers_contest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Previous_winners_ViewBinding implements Unbinder {
  private Previous_winners target;

  public Previous_winners_ViewBinding(Previous_winners target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.recListLeaderBord = Utils.findRequiredViewAsType(source, R.id.rec_list_leader_board, "field 'recListLeaderBord'", RecyclerView.class);
    target.linMorePending = Utils.findRequiredViewAsType(source, R.id.lin_more_pending, "field 'linMorePending'", LinearLayout.class);
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
  }

  @Override
  public void unbind() {
    Previous_winners target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() throw the IllegalStateException above.
    this.target = null;

    target.imgBack = null;
    target.recListLeaderBord = null;
    target.linMorePending = null;
    target.tvHeadName = null;
  }
}
