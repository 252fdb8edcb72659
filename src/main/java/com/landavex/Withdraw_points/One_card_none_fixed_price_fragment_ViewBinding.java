/*
 * Connects the variable-price card fragment to its inflated layout. The constructor finds fourteen
 * views by id, checks each against its expected widget type and assigns it to the fragment's
 * package-visible fields. unbind later nulls all of them, so the fragment no longer holds the view
 * tree.
 */
package com.landavex.Withdraw_points;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class One_card_none_fixed_price_fragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as cleared.
   */
  private One_card_none_fixed_price_fragment target;

  public One_card_none_fixed_price_fragment_ViewBinding(One_card_none_fixed_price_fragment target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids or uses another widget type
    // fails here instead of leaving a null field; the quoted field name labels that failure.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", Button.class);
    target.tvAmountDescription = Utils.findRequiredViewAsType(source, R.id.tv_amount_description, "field 'tvAmountDescription'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.tvPointsPerUSD = Utils.findRequiredViewAsType(source, R.id.tv_points_per_usd, "field 'tvPointsPerUSD'", TextView.class);
    target.linAboveSeekBar = Utils.findRequiredViewAsType(source, R.id.lin_above_seekbar, "field 'linAboveSeekBar'", LinearLayout.class);
    target.edtAmountValue = Utils.findRequiredViewAsType(source, R.id.edt_amount_value, "field 'edtAmountValue'", EditText.class);
    target.linEnterAmount = Utils.findRequiredViewAsType(source, R.id.lin_enter_amount, "field 'linEnterAmount'", LinearLayout.class);
    target.tvValueMoney = Utils.findRequiredViewAsType(source, R.id.tv_value_money, "field 'tvValueMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    One_card_none_fixed_price_fragment target = this.target;
    // Unbinding twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the old views be released while the fragment itself lives on,
    // for example on the back stack.
    target.imgBack = null;
    target.btnContinue = null;
    target.tvAmountDescription = null;
    target.tvDescription = null;
    target.tvMin = null;
    target.tvMax = null;
    target.seekBar = null;
    target.tvWallet = null;
    target.imgItem = null;
    target.tvPointsPerUSD = null;
    target.linAboveSeekBar = null;
    target.edtAmountValue = null;
    target.linEnterAmount = null;
    target.tvValueMoney = null;
  }
}
