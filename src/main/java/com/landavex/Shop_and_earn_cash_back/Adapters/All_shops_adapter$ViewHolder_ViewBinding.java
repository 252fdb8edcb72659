/*
 * Fills five view fields of an All_shops_adapter.ViewHolder from its item view and clears them
 * again. ButterKnife.bind in the holder's constructor creates this binding. unbind nulls the
 * fields once, and a repeat call throws IllegalStateException.
 */
package com.landavex.Shop_and_earn_cash_back.Adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class All_shops_adapter$ViewHolder_ViewBinding implements Unbinder {
  private All_shops_adapter.ViewHolder target;

  public All_shops_adapter$ViewHolder_ViewBinding(All_shops_adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the item layout lacks the id or the view there is of another class, so
    // the layout must keep these ids and types.
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.recListItems = Utils.findRequiredViewAsType(source, R.id.rec_list_items, "field 'recListItems'", RecyclerView.class);
    target.linHeadBackItem = Utils.findRequiredViewAsType(source, R.id.head_back_item, "field 'linHeadBackItem'", LinearLayout.class);
    target.tvShowAllSurveys = Utils.findRequiredViewAsType(source, R.id.tv_show_all_survey, "field 'tvShowAllSurveys'", TextView.class);
    target.idCategory = Utils.findRequiredViewAsType(source, R.id.id_category, "field 'idCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    All_shops_adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadName = null;
    target.recListItems = null;
    target.linHeadBackItem = null;
    target.tvShowAllSurveys = null;
    target.idCategory = null;
  }
}
