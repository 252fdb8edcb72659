/*
 * Connects the back image, the save button and the edt_name input to the fields of an
 * Edit_name_fragment, and unbind sets them to null once. A second unbind throws.
 */
package com.landavex.Account_info;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Edit_name_fragment_ViewBinding implements Unbinder {
  private Edit_name_fragment target;

  public Edit_name_fragment_ViewBinding(Edit_name_fragment target, View source) {
    this.target = target;

    // source must contain all three ids with these view types, or the lookup throws and names the
    // field.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
  }

  @Override
  public void unbind() {
    Edit_name_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.btnSave = null;
    target.edtName = null;
  }
}
