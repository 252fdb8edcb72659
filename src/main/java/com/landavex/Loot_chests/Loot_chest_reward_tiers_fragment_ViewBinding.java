/*
 * Connects the eleven views of the reward tiers screen to the fields of a
 * Loot_chest_reward_tiers_fragment, and later releases them. The constructor must run before the
 * fragment reads those fields, and unbind sets each back to null once, rejecting any second call.
 */
package com.landavex.Loot_chests;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Loot_chest_reward_tiers_fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means the bindings are already gone.
   */
  private Loot_chest_reward_tiers_fragment target;

  /**
   * Each id is a required lookup. A view missing from source, or of another class than the one
   * given, makes construction fail with an exception naming the quoted field.
   */
  public Loot_chest_reward_tiers_fragment_ViewBinding(Loot_chest_reward_tiers_fragment target,
      View source) {
    this.target = target;

    target.recListTier = Utils.findRequiredViewAsType(source, R.id.rec_list_tier, "field 'recListTier'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvCurrentLevelName = Utils.findRequiredViewAsType(source, R.id.tv_current_level_name, "field 'tvCurrentLevelName'", TextView.class);
    target.tvCurLevel = Utils.findRequiredViewAsType(source, R.id.tv_cur_level, "field 'tvCurLevel'", TextView.class);
    target.tvLootChestTier = Utils.findRequiredViewAsType(source, R.id.tv_lot_chest_tier, "field 'tvLootChestTier'", TextView.class);
    target.tvNeedLevel = Utils.findRequiredViewAsType(source, R.id.tv_need_level, "field 'tvNeedLevel'", TextView.class);
    target.tvCurrentLevel = Utils.findRequiredViewAsType(source, R.id.tv_current_level, "field 'tvCurrentLevel'", TextView.class);
    target.tvNextLevelName = Utils.findRequiredViewAsType(source, R.id.tv_next_level_name, "field 'tvNextLevelName'", TextView.class);
    target.frJevelContainer = Utils.findRequiredViewAsType(source, R.id.fr_jevel_container, "field 'frJevelContainer'", FrameLayout.class);
    target.imgJevel = Utils.findRequiredViewAsType(source, R.id.img_jeverly, "field 'imgJevel'", ImageView.class);
    target.tvTopLevelName = Utils.findRequiredViewAsType(source, R.id.tv_top_level_name, "field 'tvTopLevelName'", TextView.class);
  }

  /**
   * A repeated call finds target already null and throws IllegalStateException. Otherwise each
   * bound field is reset to null, so the fragment no longer holds the old views.
   */
  @Override
  public void unbind() {
    Loot_chest_reward_tiers_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recListTier = null;
    target.imgBack = null;
    target.tvCurrentLevelName = null;
    target.tvCurLevel = null;
    target.tvLootChestTier = null;
    target.tvNeedLevel = null;
    target.tvCurrentLevel = null;
    target.tvNextLevelName = null;
    target.frJevelContainer = null;
    target.imgJevel = null;
    target.tvTopLevelName = null;
  }
}
