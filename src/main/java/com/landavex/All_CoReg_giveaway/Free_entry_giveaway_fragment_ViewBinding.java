/*
 * Looks up views in a layout by resource id, stores each one in a field of a
 * Free_entry_giveaway_fragment, and clears those fields again on request. The constructor does
 * every lookup in one pass and keeps the fragment in the target field. unbind reads that field,
 * clears it, and then nulls each view field the constructor set. Construction must come before
 * unbind, and unbind can run only once per instance.
 */
package com.landavex.All_CoReg_giveaway;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Free_entry_giveaway_fragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled. It becomes null once unbind has run, which is how
   * a repeated unbind is detected.
   */
  private Free_entry_giveaway_fragment target;

  /**
   * Each lookup searches the source hierarchy for the id and casts the view to the given class. It
   * throws if the view is absent or of another type, quoting the field text in the message. A
   * failure midway leaves the earlier fields already assigned. The fields are written directly, so
   * they must be visible within this package.
   */
  public Free_entry_giveaway_fragment_ViewBinding(Free_entry_giveaway_fragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
    target.tvOfficialRules = Utils.findRequiredViewAsType(source, R.id.tv_official_rules, "field 'tvOfficialRules'", TextView.class);
    // tvEnterToWin is bound as a Button despite its prefix, so the view at tv_enter_to_win must be
    // a Button or a subclass of it.
    target.tvEnterToWin = Utils.findRequiredViewAsType(source, R.id.tv_enter_to_win, "field 'tvEnterToWin'", Button.class);
    target.btnPrizeBreakDown = Utils.findRequiredViewAsType(source, R.id.btn_prize_breakdown, "field 'btnPrizeBreakDown'", Button.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGiving = Utils.findRequiredViewAsType(source, R.id.tv_giving, "field 'tvGiving'", TextView.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
    target.edtMail = Utils.findRequiredViewAsType(source, R.id.edt_mail, "field 'edtMail'", EditText.class);
    target.edtGender = Utils.findRequiredViewAsType(source, R.id.edt_gender, "field 'edtGender'", EditText.class);
    target.edtDateOfBirth = Utils.findRequiredViewAsType(source, R.id.edt_date_of_birth, "field 'edtDateOfBirth'", EditText.class);
    target.edtCountry = Utils.findRequiredViewAsType(source, R.id.edt_country, "field 'edtCountry'", EditText.class);
    target.dropDown = Utils.findRequiredViewAsType(source, R.id.drop_down, "field 'dropDown'", Spinner.class);
    target.dropDownMale = Utils.findRequiredViewAsType(source, R.id.drop_down_male, "field 'dropDownMale'", Spinner.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    // The field name and the id differ here: webViewContainer is filled from fr_container.
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.fr_container, "field 'webViewContainer'", FrameLayout.class);
    target.linFreeEnterNotDone = Utils.findRequiredViewAsType(source, R.id.lin_free_enter_not_done, "field 'linFreeEnterNotDone'", LinearLayout.class);
    target.linFreeEnterDone = Utils.findRequiredViewAsType(source, R.id.lin_free_enter_done, "field 'linFreeEnterDone'", LinearLayout.class);
    target.tvDateResult = Utils.findRequiredViewAsType(source, R.id.tv_date_result, "field 'tvDateResult'", TextView.class);
    target.tvTextShare = Utils.findRequiredViewAsType(source, R.id.tv_text_share, "field 'tvTextShare'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the instance field be cleared before the views are released.
    Free_entry_giveaway_fragment target = this.target;
    // A second unbind finds target null and fails here instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment stops holding the views once
    // unbound. A field added to the constructor needs a matching line here.
    target.imgBack = null;
    target.tvRed = null;
    target.tvRules = null;
    target.tvOfficialRules = null;
    target.tvEnterToWin = null;
    target.btnPrizeBreakDown = null;
    target.btnShare = null;
    target.imgHead = null;
    target.tvPoints = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.tvGiving = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtMail = null;
    target.edtGender = null;
    target.edtDateOfBirth = null;
    target.edtCountry = null;
    target.dropDown = null;
    target.dropDownMale = null;
    target.checkBox = null;
    target.webViewContainer = null;
    target.linFreeEnterNotDone = null;
    target.linFreeEnterDone = null;
    target.tvDateResult = null;
    target.tvTextShare = null;
  }
}
