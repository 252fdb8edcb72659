/*
 * Looks up the 21 views of the loot chest screen by id inside a given root view and stores them in
 * fields of Explore_loot_chests_fragment, then sets them back to null on unbind. The only
 * constructor takes an explicit root, which must be the fragment's inflated layout. All lookups
 * happen in the constructor, so that layout must contain every id used here.
 */
package com.landavex.Loot_chests;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Explore_loot_chests_fragment_ViewBinding implements Unbinder {
  private Explore_loot_chests_fragment target;

  /**
   * Each lookup throws if source lacks the id or holds a view of another class, and the quoted
   * text names the field in that message. The first missing view stops binding and leaves the
   * later fields unset.
   */
  @UiThread
  public Explore_loot_chests_fragment_ViewBinding(Explore_loot_chests_fragment target,
      View source) {
    // target is kept so that unbind knows which fragment's fields to clear.
    this.target = target;

    target.tvTextZeroLevel = Utils.findRequiredViewAsType(source, R.id.tv_text_zero_level, "field 'tvTextZeroLevel'", TextView.class);
    target.linZeroLevel = Utils.findRequiredViewAsType(source, R.id.lin_zero_level, "field 'linZeroLevel'", LinearLayout.class);
    target.recListPoints = Utils.findRequiredViewAsType(source, R.id.rec_list_points, "field 'recListPoints'", RecyclerView.class);
    target.linNextLevel = Utils.findRequiredViewAsType(source, R.id.lin_next_level, "field 'linNextLevel'", LinearLayout.class);
    target.tvNumberLevel = Utils.findRequiredViewAsType(source, R.id.tv_number_level, "field 'tvNumberLevel'", TextView.class);
    target.frJevelContainer = Utils.findRequiredViewAsType(source, R.id.fr_jevel_container, "field 'frJevelContainer'", FrameLayout.class);
    target.imgDailyChest = Utils.findRequiredViewAsType(source, R.id.img_daily_chest, "field 'imgDailyChest'", ImageView.class);
    target.imgOfferChest = Utils.findRequiredViewAsType(source, R.id.img_offer_chest, "field 'imgOfferChest'", ImageView.class);
    target.recListPointsTop = Utils.findRequiredViewAsType(source, R.id.rec_list_points_top, "field 'recListPointsTop'", RecyclerView.class);
    target.linTopLevel = Utils.findRequiredViewAsType(source, R.id.lin_top_level, "field 'linTopLevel'", LinearLayout.class);
    target.frJevelContainerTop = Utils.findRequiredViewAsType(source, R.id.fr_jevel_container_top, "field 'frJevelContainerTop'", FrameLayout.class);
    // The field name getTvNumberLevelTop is used as it stands, both in the assignment and in the
    // error text.
    target.getTvNumberLevelTop = Utils.findRequiredViewAsType(source, R.id.tv_number_level_top, "field 'getTvNumberLevelTop'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.frCurrentLevel = Utils.findRequiredViewAsType(source, R.id.fr_current_level, "field 'frCurrentLevel'", FrameLayout.class);
    target.frZeroLevel = Utils.findRequiredViewAsType(source, R.id.fr_zero_level, "field 'frZeroLevel'", FrameLayout.class);
    target.imgTopJevel = Utils.findRequiredViewAsType(source, R.id.img_top_jevel, "field 'imgTopJevel'", ImageView.class);
    target.imgBottomJevel = Utils.findRequiredViewAsType(source, R.id.img_bottom_jevel, "field 'imgBottomJevel'", ImageView.class);
    target.tvTopJevelName = Utils.findRequiredViewAsType(source, R.id.tv_top_level_name, "field 'tvTopJevelName'", TextView.class);
    target.tvBottomJevelName = Utils.findRequiredViewAsType(source, R.id.tv_bottom_level_name, "field 'tvBottomJevelName'", TextView.class);
    target.tvArrowNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_arrow_next_level, "field 'tvArrowNextLevel'", TextView.class);
    target.tvChestTypeName = Utils.findRequiredViewAsType(source, R.id.tv_chest_type, "field 'tvChestTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target before anything else makes a second unbind throw instead of
    // clearing the fields twice.
    Explore_loot_chests_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every bound field of the fragment is null, so fragment code that touches
    // the views after unbind sees null.
    target.tvTextZeroLevel = null;
    target.linZeroLevel = null;
    target.recListPoints = null;
    target.linNextLevel = null;
    target.tvNumberLevel = null;
    target.frJevelContainer = null;
    target.imgDailyChest = null;
    target.imgOfferChest = null;
    target.recListPointsTop = null;
    target.linTopLevel = null;
    target.frJevelContainerTop = null;
    target.getTvNumberLevelTop = null;
    target.imgBack = null;
    target.frCurrentLevel = null;
    target.frZeroLevel = null;
    target.imgTopJevel = null;
    target.imgBottomJevel = null;
    target.tvTopJevelName = null;
    target.tvBottomJevelName = null;
    target.tvArrowNextLevel = null;
    target.tvChestTypeName = null;
  }
}
