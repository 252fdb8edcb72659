/*
 * Draws the current progress number over the seek bar's thumb. The constructors load the thumb
 * size and a bold, white, centre-aligned text paint from dimension resources, and onDraw lets the
 * base class paint the bar first, then writes the number at the thumb's computed position.
 */
package com.landavex.Support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.landavex.R;

public class TextThumbSeekBar extends AppCompatSeekBar {

    private int mThumbSize;
    private TextPaint mTextPaint;

    public TextThumbSeekBar(Context context) {
        this(context, null);
    }

    public TextThumbSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public TextThumbSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mThumbSize = getResources().getDimensionPixelSize(R.dimen.thumb_size);

        mTextPaint = new TextPaint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.thumb_text_size));
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        String text = String.valueOf(getProgress());
        Rect bounds = new Rect();
        mTextPaint.getTextBounds(text, 0, text.length(), bounds);

        // Both bounds subtract the thumb offset from the padding, so barBounds is the view width
        // minus both paddings plus twice the offset.
        final int leftBound = getPaddingLeft() - getThumbOffset();
        final int rightBound = getPaddingRight() - getThumbOffset();
        final int barBounds = getWidth() - leftBound - rightBound;

        final float pos = (float) getProgress() / getMax();

        // Horizontal centre of the thumb: the fraction along the bar, shifted by half a thumb at
        // the start and pulled back by half a thumb at the end. With barBounds 400, leftBound 10
        // and thumb 40, progress 0 gives 0+10+20=30, half gives 200+10+0=210, and full gives
        // 400+10-20=390.
        float thumbLeft = pos * barBounds + leftBound + mThumbSize * (0.5f - pos);
        // Despite its name, thumbRight is the y baseline: the vertical centre plus half the text
        // height, which centres the digits vertically because text is drawn up from the baseline.
        float thumbRight = getHeight() / 2.0f + bounds.height() / 2.0f;

        canvas.drawText(text, thumbLeft, thumbRight, mTextPaint);
    }
}
