/*
 * Shows a confirmation screen after a promo code has been activated. Its button simply finishes
 * the activity. When Support_class.getCurrentLocale returns true, the first ten characters of the
 * heading are drawn in black.
 */
package com.landavex.Account_info;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.R;
import com.landavex.Support_class;

public class Promo_code_activated_activity extends AppCompatActivity {
  private Context mContext;
  @BindView(R.id.tv_head)
  TextView tvHead;
  @BindView(R.id.btn_account_info)
  Button btnAccountInfo;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.promo_code_activated_activity);
    // Binding must come after setContentView, because the views are looked up in the window that
    // the layout was just placed in.
    ButterKnife.bind(this);
    mContext = this;

    btnAccountInfo.setOnClickListener(v->
            finish());
    if (Support_class.getCurrentLocale(mContext)) {

      // The span covers characters 0 to 9, since the end index 10 is exclusive. The heading text
      // must have at least ten characters, or setSpan throws.
      Spannable wordToSpan = new SpannableString(tvHead.getText().toString());
      wordToSpan.setSpan(new ForegroundColorSpan(
              Color.parseColor("#000000")), 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      tvHead.setText(wordToSpan, TextView.BufferType.SPANNABLE);
    }
  }
}
