/*
 * Binds the views of a layout by resource id to fields of a
 * Free_entry_giveaway_fragment_new_version and releases them again. The constructor resolves each
 * id inside the source view and assigns the result to the matching field. unbind clears its stored
 * target and then nulls the same fields. One instance supports a single unbind after construction,
 * and a second call throws.
 */
package com.landavex.All_CoReg_giveaway;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landavex.R;

public class Free_entry_giveaway_fragment_new_version_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as released.
   */
  private Free_entry_giveaway_fragment_new_version target;

  /**
   * Each call throws if the id is missing from source or the view cannot be cast to the requested
   * class, naming the field in the message. The lookups run in order, so a failure leaves the
   * earlier fields set on the fragment.
   */
  public Free_entry_giveaway_fragment_new_version_ViewBinding(
      Free_entry_giveaway_fragment_new_version target, View source) {
    this.target = target;

    // Both imgGlobalBack and imgBack, which is bound further down from img_back, are ImageViews,
    // so the layout has to contain both ids.
    target.imgGlobalBack = Utils.findRequiredViewAsType(source, R.id.img_global_back, "field 'imgGlobalBack'", ImageView.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
    // tvDesc reads from tv_description, unlike the ids around it, which match their field names.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDesc'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_in, "field 'tvEndTime'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.linGiveawayDone = Utils.findRequiredViewAsType(source, R.id.lin_giveaway_done, "field 'linGiveawayDone'", LinearLayout.class);
    target.linEnterGiveaway = Utils.findRequiredViewAsType(source, R.id.lin_enter_giveaway, "field 'linEnterGiveaway'", LinearLayout.class);
    target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tvPrize'", TextView.class);
    target.tvPrizeName = Utils.findRequiredViewAsType(source, R.id.tv_prize_name, "field 'tvPrizeName'", TextView.class);
    target.tvPlaces = Utils.findRequiredViewAsType(source, R.id.tv_places, "field 'tvPlaces'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.btnEnter = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'btnEnter'", Button.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    // recListPrize is an androidx RecyclerView, so the layout must use that class at
    // rec_list_prize.
    target.recListPrize = Utils.findRequiredViewAsType(source, R.id.rec_list_prize, "field 'recListPrize'", RecyclerView.class);
    // linOnePlaces is filled from lin_one_place, so the field and the id differ in the plural.
    target.linOnePlaces = Utils.findRequiredViewAsType(source, R.id.lin_one_place, "field 'linOnePlaces'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.linZeetoLayout = Utils.findRequiredViewAsType(source, R.id.lin_zeeto_layout, "field 'linZeetoLayout'", LinearLayout.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
    target.edtMail = Utils.findRequiredViewAsType(source, R.id.edt_mail, "field 'edtMail'", EditText.class);
    target.edtGender = Utils.findRequiredViewAsType(source, R.id.edt_gender, "field 'edtGender'", EditText.class);
    target.edtDateOfBirth = Utils.findRequiredViewAsType(source, R.id.edt_date_of_birth, "field 'edtDateOfBirth'", EditText.class);
    target.edtCountry = Utils.findRequiredViewAsType(source, R.id.edt_country, "field 'edtCountry'", EditText.class);
    target.dropDown = Utils.findRequiredViewAsType(source, R.id.drop_down, "field 'dropDown'", Spinner.class);
    target.dropDownMale = Utils.findRequiredViewAsType(source, R.id.drop_down_male, "field 'dropDownMale'", Spinner.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    Free_entry_giveaway_fragment_new_version target = this.target;
    // This is reached when unbind is called twice, because the first call set target to null on
    // the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, in the same order, so the fragment drops its
    // references to the views. Adding a binding means adding a clear here too.
    target.imgGlobalBack = null;
    target.tvRules = null;
    target.tvDesc = null;
    target.tvEndTime = null;
    target.tvPoints = null;
    target.linGiveawayDone = null;
    target.linEnterGiveaway = null;
    target.tvPrize = null;
    target.tvPrizeName = null;
    target.tvPlaces = null;
    target.tvEndDate = null;
    target.btnEnter = null;
    target.btnShare = null;
    target.recListPrize = null;
    target.linOnePlaces = null;
    target.imgBack = null;
    target.linZeetoLayout = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtMail = null;
    target.edtGender = null;
    target.edtDateOfBirth = null;
    target.edtCountry = null;
    target.dropDown = null;
    target.dropDownMale = null;
    target.checkBox = null;
  }
}
