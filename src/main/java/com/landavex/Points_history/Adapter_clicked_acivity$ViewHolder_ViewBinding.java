/*
 * Connects the four view fields of Adapter_clicked_acivity.ViewHolder to views in an inflated row,
 * in the ButterKnife Unbinder form. The constructor looks up each id in the source view and
 * assigns the result to the holder field. unbind later nulls those fields and the target
 * reference.
 */
package com.landavex.Points_history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_clicked_acivity$ViewHolder_ViewBinding implements Unbinder {
    private Adapter_clicked_acivity.ViewHolder target;

    /**
     * Utils.findRequiredViewAsType throws if an id is missing from source or the view has a
     * different class. The quoted field name appears in that error message.
     */
    public Adapter_clicked_acivity$ViewHolder_ViewBinding(Adapter_clicked_acivity.ViewHolder target, View source) {
        this.target = target;

        target.imgMail = Utils.findRequiredViewAsType(source, R.id.img_mail, "field 'imgMail'", ImageView.class);
        target.tv_create_at = Utils.findRequiredViewAsType(source, R.id.tv_create_at, "field 'tv_create_at'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Adapter_clicked_acivity.ViewHolder target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgMail = null;
        target.tv_create_at = null;
        target.tvType = null;
        target.linItem = null;
    }
}
