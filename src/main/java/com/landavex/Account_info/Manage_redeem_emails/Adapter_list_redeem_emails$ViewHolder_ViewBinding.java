/*
 * Wires the six views of one redeem-email row into an Adapter_list_redeem_emails.ViewHolder and
 * clears them again. ButterKnife.bind, called from the holder's constructor, finds this class by
 * the holder's runtime class name plus "_ViewBinding", which is why the name carries the "$".
 */
package com.landavex.Account_info.Manage_redeem_emails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_list_redeem_emails$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_list_redeem_emails.ViewHolder target;

  public Adapter_list_redeem_emails$ViewHolder_ViewBinding(Adapter_list_redeem_emails.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row layout with the given type; otherwise
    // ButterKnife throws, naming the quoted field.
    target.linHead = Utils.findRequiredViewAsType(source, R.id.lin_head, "field 'linHead'", LinearLayout.class);
    target.imgRemove = Utils.findRequiredViewAsType(source, R.id.img_remove, "field 'imgRemove'", ImageView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.imgCoin = Utils.findRequiredViewAsType(source, R.id.img_coin, "field 'imgCoin'", ImageView.class);
    target.viewUnderline = Utils.findRequiredView(source, R.id.view_underline, "field 'viewUnderline'");
  }

  @Override
  public void unbind() {
    Adapter_list_redeem_emails.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind fails here instead of repeating
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linHead = null;
    target.imgRemove = null;
    target.tvEmail = null;
    target.tvStatus = null;
    target.imgCoin = null;
    target.viewUnderline = null;
  }
}
