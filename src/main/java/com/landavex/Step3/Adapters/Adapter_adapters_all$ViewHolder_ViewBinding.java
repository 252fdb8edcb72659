/*
 * Binds the five views of a category row to their fields in Adapter_adapters_all.ViewHolder, and
 * clears them again on unbind. The constructor fills every field, and unbind nulls every field and
 * may run only once per binding.
 */
package com.landavex.Step3.Adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_adapters_all$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_adapters_all.ViewHolder target;

  public Adapter_adapters_all$ViewHolder_ViewBinding(Adapter_adapters_all.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated row or the view has a
    // different class, so a layout change fails when the holder is built rather than later on use.
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.recListItems = Utils.findRequiredViewAsType(source, R.id.rec_list_items, "field 'recListItems'", RecyclerView.class);
    target.linHeadBackItem = Utils.findRequiredViewAsType(source, R.id.head_back_item, "field 'linHeadBackItem'", LinearLayout.class);
    target.tvShowAllSurveys = Utils.findRequiredViewAsType(source, R.id.tv_show_all_survey, "field 'tvShowAllSurveys'", TextView.class);
    target.idCategory = Utils.findRequiredViewAsType(source, R.id.id_category, "field 'idCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_adapters_all.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call finds null and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadName = null;
    target.recListItems = null;
    target.linHeadBackItem = null;
    target.tvShowAllSurveys = null;
    target.idCategory = null;
  }
}
