/*
 * Connects the four views that Confirm_your_phone_fragment binds with ButterKnife. The constructor
 * looks up each id in source and assigns the view to the fragment's package-private field, and
 * unbind clears those fields. The constructor needs every id to be present in source with the
 * stated view type; the quoted field name labels each lookup.
 */
package com.landavex.Verify_your_account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Confirm_your_phone_fragment_ViewBinding implements Unbinder {
  private Confirm_your_phone_fragment target;

  @UiThread
  public Confirm_your_phone_fragment_ViewBinding(Confirm_your_phone_fragment target,
      View source) {
    this.target = target;

    target.btnTextCode = Utils.findRequiredViewAsType(source, R.id.btn_text_code, "field 'btnTextCode'", Button.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.dropDown = Utils.findRequiredViewAsType(source, R.id.drop_down, "field 'dropDown'", Spinner.class);
  }

  @Override
  public void unbind() {
    Confirm_your_phone_fragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTextCode = null;
    target.imgBack = null;
    target.edtPhone = null;
    target.dropDown = null;
  }
}
