/*
 * Links the title, text and button fields of Free_points_fragment to their views by id and sets
 * them back to null on unbind.
 */
package com.landavex.Luckie_wheel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Free_points_fragment_ViewBinding implements Unbinder {
    private Free_points_fragment target;

    public Free_points_fragment_ViewBinding(Free_points_fragment target) {
        // Uses the window's decor view as the search root, and that view holds the layout only
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public Free_points_fragment_ViewBinding(Free_points_fragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has the wrong type. The quoted text
        // names the field in that error.
        target.btnWheel = Utils.findRequiredViewAsType(source, R.id.btn_wheel, "field 'btnWheel'", Button.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    }

    @Override
    public void unbind() {
        Free_points_fragment target = this.target;
        // Because target is set to null first, any later unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnWheel = null;
        target.tvTitle = null;
        target.tvText = null;
    }
}
