/*
 * Connects each view field of a chest-tier row holder to the child view with the matching id under
 * the row's root view, and disconnects them again. The constructor looks up every view once and
 * keeps the holder. unbind() releases the holder first and then nulls each field, so a second call
 * finds no holder and throws.
 */
package com.landavex.Loot_chests.Adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Adapter_chest_tiers$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. It is set by the constructor and nulled by
   * unbind(), and that null is how a repeated unbind is detected.
   */
  private Adapter_chest_tiers.ViewHolder target;

  @UiThread
  public Adapter_chest_tiers$ViewHolder_ViewBinding(Adapter_chest_tiers.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is absent under source or the view has
    // another type. The quoted field name is what its error message reports.
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.tvItemBottom = Utils.findRequiredViewAsType(source, R.id.tv_item_bottom, "field 'tvItemBottom'", TextView.class);
    target.imgArrowLeft = Utils.findRequiredViewAsType(source, R.id.img_arrow_left, "field 'imgArrowLeft'", ImageView.class);
    target.imgArrowRight = Utils.findRequiredViewAsType(source, R.id.img_arrow_right, "field 'imgArrowRight'", ImageView.class);
    target.imgPearl = Utils.findRequiredViewAsType(source, R.id.img_pearl, "field 'imgPearl'", ImageView.class);
    target.frBlurTopItem = Utils.findRequiredViewAsType(source, R.id.fr_blur_top_item, "field 'frBlurTopItem'", FrameLayout.class);
    target.frBlurBottomItem = Utils.findRequiredViewAsType(source, R.id.fr_blur_bottom_item, "field 'frBlurBottomItem'", FrameLayout.class);
    target.frBlurPearl = Utils.findRequiredViewAsType(source, R.id.fr_blur_pearl, "field 'frBlurPearl'", FrameLayout.class);
    target.imgTick = Utils.findRequiredViewAsType(source, R.id.img_tick, "field 'imgTick'", ImageView.class);
    target.frTick = Utils.findRequiredViewAsType(source, R.id.fr_tick, "field 'frTick'", FrameLayout.class);
    // The field frJevelContainer is tied to the id fr_jevel_container_top, so the field name and
    // the layout id differ here.
    target.frJevelContainer = Utils.findRequiredViewAsType(source, R.id.fr_jevel_container_top, "field 'frJevelContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_chest_tiers.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is dropped before its fields are cleared, so even an unbind that fails part way
    // cannot be repeated.
    this.target = null;

    target.tvItem = null;
    target.tvItemBottom = null;
    target.imgArrowLeft = null;
    target.imgArrowRight = null;
    target.imgPearl = null;
    target.frBlurTopItem = null;
    target.frBlurBottomItem = null;
    target.frBlurPearl = null;
    target.imgTick = null;
    target.frTick = null;
    target.frJevelContainer = null;
  }
}
