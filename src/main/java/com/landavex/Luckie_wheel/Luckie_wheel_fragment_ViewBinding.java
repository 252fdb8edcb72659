/*
 * Connects the fragment's view fields to its layout. The constructor looks up each id in the given
 * view tree, checks the view's type and assigns it to the matching field of the target. unbind
 * clears the same fields, so the fragment drops its view references.
 */
package com.landavex.Luckie_wheel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Luckie_wheel_fragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, then set to null.
   */
  private Luckie_wheel_fragment target;

  @UiThread
  public Luckie_wheel_fragment_ViewBinding(Luckie_wheel_fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.tvMessageSpinCount = Utils.findRequiredViewAsType(source, R.id.tv_message_spin_count, "field 'tvMessageSpinCount'", TextView.class);
    target.tv24 = Utils.findRequiredViewAsType(source, R.id.tv_24, "field 'tv24'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    target.tvSpinText = Utils.findRequiredViewAsType(source, R.id.tv_spin_text, "field 'tvSpinText'", TextView.class);
    target.linTimer = Utils.findRequiredViewAsType(source, R.id.lin_timer, "field 'linTimer'", LinearLayout.class);
    target.tvSpinsLeft = Utils.findRequiredViewAsType(source, R.id.tv_spins_left, "field 'tvSpinsLeft'", TextView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'btnPlay'", Button.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    Luckie_wheel_fragment target = this.target;
    // unbind works only once: target is cleared first, so a second call throws
    // IllegalStateException rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessageSpinCount = null;
    target.tv24 = null;
    target.tvHour = null;
    target.tvMinutes = null;
    target.tvSeconds = null;
    target.tvSpinText = null;
    target.linTimer = null;
    target.tvSpinsLeft = null;
    target.btnPlay = null;
    target.imgLogo = null;
  }
}
