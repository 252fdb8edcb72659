/*
 * Connects the activity's four view fields to views found by id, and clears them again on unbind.
 * The one-argument constructor searches the activity window's decor view. Each lookup goes through
 * Utils.findRequiredViewAsType, which is given a field label to use in its error message. unbind
 * nulls every field and can run only once.
 */
package com.landavex.Verify_phone_number;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Verify_your_number_activity_ViewBinding implements Unbinder {
  private Verify_your_number_activity target;

  public Verify_your_number_activity_ViewBinding(Verify_your_number_activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Verify_your_number_activity_ViewBinding(Verify_your_number_activity target, View source) {
    this.target = target;

    target.dropDown = Utils.findRequiredViewAsType(source, R.id.drop_down_code, "field 'dropDown'", Spinner.class);
    target.edtCellNumber = Utils.findRequiredViewAsType(source, R.id.edt_cell_number, "field 'edtCellNumber'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
  }

  @Override
  public void unbind() {
    Verify_your_number_activity target = this.target;
    // Because target is cleared right after this check, a second unbind call lands here and throws
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDown = null;
    target.edtCellNumber = null;
    target.btnSend = null;
    target.btnBack = null;
  }
}
