/*
 * ButterKnife view binding for Winners_list_activity. ButterKnife.bind(activity) finds this class
 * by its name and constructs it, and the constructor looks up each bound view by id in the source
 * view and stores it in the matching activity field. The one-argument constructor uses the
 * activity's window decor view as that source. unbind nulls the same fields and the stored target.
 */
package com.landavex.All_CoReg_giveaway;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Winners_list_activity_ViewBinding implements Unbinder {
    private Winners_list_activity target;

    @UiThread
    public Winners_list_activity_ViewBinding(Winners_list_activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Winners_list_activity_ViewBinding(Winners_list_activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the layout or the view is not
        // of the given class; the quoted field name is used in that error message.
        target.tvWalletValue = Utils.findRequiredViewAsType(source, R.id.tv_wallet_value, "field 'tvWalletValue'", TextView.class);
        target.tvCountWinnersUsers = Utils.findRequiredViewAsType(source, R.id.tv_count_winners_users, "field 'tvCountWinnersUsers'", TextView.class);
        target.tvPointsCount = Utils.findRequiredViewAsType(source, R.id.tv_points_count, "field 'tvPointsCount'", TextView.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
        target.tvGiving = Utils.findRequiredViewAsType(source, R.id.tv_giving, "field 'tvGiving'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.recWinners = Utils.findRequiredViewAsType(source, R.id.rec_winners, "field 'recWinners'", RecyclerView.class);
        target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
        target.frLoading = Utils.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Winners_list_activity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWalletValue = null;
        target.tvCountWinnersUsers = null;
        target.tvPointsCount = null;
        target.tvPoints = null;
        target.tvGiving = null;
        target.tvEndTime = null;
        target.imgBack = null;
        target.recWinners = null;
        target.tvHeadName = null;
        target.frLoading = null;
    }
}
