/*
 * Connects six view fields of Referrals_your_stats_fragment to views found by id in a source view,
 * and later clears them. The constructor looks up each view and assigns it to the fragment. unbind
 * detaches the fragment and nulls the same fields, and it can run only once per binding.
 */
package com.landavex.Referals;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Referrals_your_stats_fragment_ViewBinding implements Unbinder {
  private Referrals_your_stats_fragment target;

  public Referrals_your_stats_fragment_ViewBinding(Referrals_your_stats_fragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name is used in that error message.
    target.recLIstYourStats = Utils.findRequiredViewAsType(source, R.id.rec_list_your_stats, "field 'recLIstYourStats'", RecyclerView.class);
    target.btnAddToBalance = Utils.findRequiredViewAsType(source, R.id.btn_add_to_balance, "field 'btnAddToBalance'", Button.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.lifePoints = Utils.findRequiredViewAsType(source, R.id.life_points, "field 'lifePoints'", TextView.class);
    target.referralPoints = Utils.findRequiredViewAsType(source, R.id.ref_points, "field 'referralPoints'", TextView.class);
    target.linMorePending = Utils.findRequiredViewAsType(source, R.id.lin_more_pending, "field 'linMorePending'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Referrals_your_stats_fragment target = this.target;
    // A second unbind call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recLIstYourStats = null;
    target.btnAddToBalance = null;
    target.imgBack = null;
    target.lifePoints = null;
    target.referralPoints = null;
    target.linMorePending = null;
  }
}
