package com.landavex.Support;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of the contests' total prize pool, used from XML like a TextView.
 */
public class CustomTextViewLast extends AppCompatTextView {

    public CustomTextViewLast(Context context) {
        super(context);
    }

    public CustomTextViewLast(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextViewLast(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
