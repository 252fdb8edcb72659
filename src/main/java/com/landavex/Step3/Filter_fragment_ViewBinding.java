/*
 * Looks up the nine views of the filter screen in the given source view and assigns them to
 * Filter_fragment's fields; unbind sets them back to null. Every lookup is required, so a missing
 * id or a view of the wrong type throws while the binding is being built, and the message names
 * the field.
 */
package com.landavex.Step3;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Filter_fragment_ViewBinding implements Unbinder {
  private Filter_fragment target;

  @UiThread
  public Filter_fragment_ViewBinding(Filter_fragment target, View source) {
    this.target = target;

    // The lookups run in order, so the first one that fails throws, and the fields after it keep
    // their earlier values.
    target.recListSorting = Utils.findRequiredViewAsType(source, R.id.rec_list_sorting, "field 'recListSorting'", RecyclerView.class);
    target.frSorting = Utils.findRequiredViewAsType(source, R.id.fr_sorting, "field 'frSorting'", FrameLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvSortByDialogOpen = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_dialog_open, "field 'tvSortByDialogOpen'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.imgAndroid = Utils.findRequiredViewAsType(source, R.id.img_android, "field 'imgAndroid'", ImageView.class);
    target.imgTv = Utils.findRequiredViewAsType(source, R.id.img_tv, "field 'imgTv'", ImageView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Filter_fragment target = this.target;
    // A null target means unbind has already run, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recListSorting = null;
    target.frSorting = null;
    target.imgBack = null;
    target.tvSortByDialogOpen = null;
    target.imgClose = null;
    target.imgAndroid = null;
    target.imgTv = null;
    target.btnApply = null;
    target.edtSearch = null;
  }
}
