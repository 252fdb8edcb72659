/*
 * Links the three view fields of Bonus_fragment to views in its layout by id and sets them back to
 * null on unbind. Each instance serves one target.
 */
package com.landavex.Luckie_wheel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Bonus_fragment_ViewBinding implements Unbinder {
    private Bonus_fragment target;

    public Bonus_fragment_ViewBinding(Bonus_fragment target) {
        // Uses the window's decor view as the root to search, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public Bonus_fragment_ViewBinding(Bonus_fragment target, View source) {
        this.target = target;

        // Throws if no view has this id or the view is not a Button. The quoted text names the
        // field in that error.
        target.btnWheel = Utils.findRequiredViewAsType(source, R.id.btn_wheel, "field 'btnWheel'", Button.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    }

    @Override
    public void unbind() {
        Bonus_fragment target = this.target;
        // Because target is cleared before the fields, a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnWheel = null;
        target.tvTitle = null;
        target.tvText = null;
    }
}
