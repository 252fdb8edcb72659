/*
 * Forwards each click to Step3_start_activity.onShowFilterClick. The listener keeps the activity,
 * an edit text, a text view, a context and two image views given at construction. Each call passes
 * those same objects with the clicked view.
 */
package com.landavex.Step3;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public final class Step3_start_activity_ShowFilterListener implements View.OnClickListener {
  public final Step3_start_activity activity;

  public final EditText editText;

  public final TextView textView;

  public final Context context;

  public final ImageView imageView;

  public final ImageView imageView2;

  /**
   * Every reference is final, so one listener always reports the same views. Different views need
   * a new listener.
   */
  public Step3_start_activity_ShowFilterListener(Step3_start_activity activity, EditText editText,
      TextView textView, Context context, ImageView imageView, ImageView imageView2) {
    this.activity = activity;
    this.editText = editText;
    this.textView = textView;
    this.context = context;
    this.imageView = imageView;
    this.imageView2 = imageView2;
  }

  @Override
  public final void onClick(View view) {
    // Only the clicked view changes from one click to the next. All other arguments are the ones
    // captured in the constructor.
    activity.onShowFilterClick(editText, textView, context, imageView, imageView2, view);
  }
}
