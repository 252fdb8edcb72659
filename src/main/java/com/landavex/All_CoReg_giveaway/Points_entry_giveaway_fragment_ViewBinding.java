/*
 * Connects the fragment's annotated view fields to the inflated layout and clears them again. The
 * constructor looks each id up with findRequiredViewAsType, which throws if a view is missing or
 * has another type, and the string names the field in that error. unbind nulls the fields and the
 * stored target, so only the first call succeeds.
 */
package com.landavex.All_CoReg_giveaway;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

/**
 * ButterKnife.bind locates this class by the fragment's class name plus the _ViewBinding suffix.
 */
public class Points_entry_giveaway_fragment_ViewBinding implements Unbinder {
  private Points_entry_giveaway_fragment target;

  public Points_entry_giveaway_fragment_ViewBinding(Points_entry_giveaway_fragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvParticipantsRegistered = Utils.findRequiredViewAsType(source, R.id.tv_participantsRegistered, "field 'tvParticipantsRegistered'", TextView.class);
    target.tvParticipantsLeft = Utils.findRequiredViewAsType(source, R.id.tv_participantsLeft, "field 'tvParticipantsLeft'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // The layout id and the field name differ here, so renaming either side must keep this pairing
    // intact.
    target.btnPrizeToEnter = Utils.findRequiredViewAsType(source, R.id.btn_price_to_enter, "field 'btnPrizeToEnter'", Button.class);
    target.btnPrizeBreakdown = Utils.findRequiredViewAsType(source, R.id.btn_prize_breakdown, "field 'btnPrizeBreakdown'", Button.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    Points_entry_giveaway_fragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // points at the fragment.
    this.target = null;

    target.imgBack = null;
    target.tvRules = null;
    target.tvTitle = null;
    target.imgItem = null;
    target.tvSubtitle = null;
    target.tvParticipantsRegistered = null;
    target.tvParticipantsLeft = null;
    target.tvDescription = null;
    target.btnPrizeToEnter = null;
    target.btnPrizeBreakdown = null;
    target.btnShare = null;
    target.seekBar = null;
  }
}
