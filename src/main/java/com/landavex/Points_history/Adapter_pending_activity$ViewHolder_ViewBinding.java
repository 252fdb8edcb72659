/*
 * Connects the three TextView fields of Adapter_pending_activity.ViewHolder to views in an
 * inflated row, in the ButterKnife Unbinder form. The constructor finds each id in the source
 * view, and unbind nulls the fields and the target.
 */
package com.landavex.Points_history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_pending_activity$ViewHolder_ViewBinding implements Unbinder {
    private Adapter_pending_activity.ViewHolder target;

    /**
     * findRequiredViewAsType throws if an id is missing or is not a TextView. The quoted field
     * name appears in that error.
     */
    public Adapter_pending_activity$ViewHolder_ViewBinding(Adapter_pending_activity.ViewHolder target, View source) {
        this.target = target;

        target.tvCreateAt = Utils.findRequiredViewAsType(source, R.id.tv_create_at, "field 'tvCreateAt'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvNameOffer = Utils.findRequiredViewAsType(source, R.id.tv_name_offer, "field 'tvNameOffer'", TextView.class);
    }

    @Override
    public void unbind() {
        Adapter_pending_activity.ViewHolder target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCreateAt = null;
        target.tvBalance = null;
        target.tvNameOffer = null;
    }
}
