/*
 * Links the activity's one button field to the btn_wheel view and sets it back to null on unbind.
 */
package com.landavex.Luckie_wheel;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Come_back_tomorrow_activity_ViewBinding implements Unbinder {
    private Come_back_tomorrow_activity target;

    public Come_back_tomorrow_activity_ViewBinding(Come_back_tomorrow_activity target) {
        // Searches the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public Come_back_tomorrow_activity_ViewBinding(Come_back_tomorrow_activity target, View source) {
        this.target = target;

        // Throws if btn_wheel is missing or is not a Button.
        target.btnWheel = Utils.findRequiredViewAsType(source, R.id.btn_wheel, "field 'btnWheel'", Button.class);
    }

    @Override
    public void unbind() {
        Come_back_tomorrow_activity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnWheel = null;
    }
}
