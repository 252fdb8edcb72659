/*
 * Binds the start activity's views: the constructor looks up each one by id under a source view
 * and writes it into the activity's field, and unbind clears those fields. By default the source
 * is the window's decor view, so the layout must already be set.
 */
package com.landavex;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Start_page_activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private Start_page_activity target;

  public Start_page_activity_ViewBinding(Start_page_activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Start_page_activity_ViewBinding(Start_page_activity target, View source) {
    this.target = target;

    // Each lookup is required: a missing or wrongly typed view throws, naming the field in the
    // message.
    target.imgPreloader = Utils.findRequiredViewAsType(source, R.id.img_preloader, "field 'imgPreloader'", ImageView.class);
    target.tvHowItWorks = Utils.findRequiredViewAsType(source, R.id.tv_how_it_works, "field 'tvHowItWorks'", TextView.class);
    target.recListTags = Utils.findRequiredViewAsType(source, R.id.rec_list_tags, "field 'recListTags'", RecyclerView.class);
    target.btnSignup = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'btnSignup'", Button.class);
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
    target.linTrust = Utils.findRequiredViewAsType(source, R.id.lin_trust, "field 'linTrust'", LinearLayout.class);
    target.linPlayMarket = Utils.findRequiredViewAsType(source, R.id.lin_play_market, "field 'linPlayMarket'", LinearLayout.class);
    target.tvSha = Utils.findRequiredViewAsType(source, R.id.tv_sha, "field 'tvSha'", TextView.class);
  }

  @Override
  public void unbind() {
    Start_page_activity target = this.target;
    // A second unbind throws IllegalStateException rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPreloader = null;
    target.tvHowItWorks = null;
    target.recListTags = null;
    target.btnSignup = null;
    target.btnSignIn = null;
    target.linTrust = null;
    target.linPlayMarket = null;
    target.tvSha = null;
  }
}
