// Stand-in for the LuckyWheel library's LuckyWheelView (JitPack only, not served by any
// registry): draws each item as a coloured wedge with its text, the first from the top (the pointer,
// a mark that stays there while the wheel turns) clockwise; startLuckyWheelWithTargetIndex turns the wheel (setRound full turns, then on) until the target's
// wedge is under the pointer, and reports the wedge the wheel stopped on to the listener.
package rubikstudio.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path mark = new Path();
    private List<LuckyItem> items = new ArrayList<>();
    private LuckyRoundItemSelectedListener listener;
    private int round = 1;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Accepted and ignored: the stand-in never spins by touch. */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setData(List<LuckyItem> data) {
        items = new ArrayList<>(data);
        invalidate();
    }

    /** Full turns before the wheel slows down onto its target. */
    public void setRound(int round) {
        this.round = round;
    }

    public void startLuckyWheelWithTargetIndex(final int index) {
        if (items.isEmpty()) {
            return;
        }
        float sweep = 360f / items.size();
        float start = getRotation() % 360;
        // Turning clockwise by r brings the wedge at -r (from the pointer) under the pointer.
        float end = 360f * (round + 1) + (360f - (index + 0.5f) * sweep);
        ObjectAnimator spin = ObjectAnimator.ofFloat(this, View.ROTATION, start, end);
        spin.setDuration(1000L * (round + 1));
        spin.setInterpolator(new DecelerateInterpolator());
        // Redrawn each frame, so the mark is drawn at the top again as the wheel turns.
        spin.addUpdateListener(animation -> invalidate());
        spin.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.LuckyRoundItemSelected(selectedIndex());
                }
            }
        });
        spin.start();
    }

    /** The wedge under the pointer at the wheel's current angle. */
    private int selectedIndex() {
        float sweep = 360f / items.size();
        float turned = ((360f - getRotation() % 360) % 360 + 360) % 360;
        return (int) (turned / sweep) % items.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        float left = getPaddingLeft() + (width - size) / 2;
        float top = getPaddingTop() + (height - size) / 2;
        oval.set(left, top, left + size, top + size);
        float sweep = 360f / items.size();
        float cx = oval.centerX(), cy = oval.centerY();
        for (int i = 0; i < items.size(); i++) {
            LuckyItem item = items.get(i);
            paint.setColor(item.color);
            canvas.drawArc(oval, -90 + i * sweep, sweep, true, paint);
            if (item.secondaryText == null) {
                continue;
            }
            // The text runs along the wedge's middle, from near the centre towards the rim.
            paint.setColor(Color.luminance(item.color) > 0.5f ? Color.BLACK : Color.WHITE);
            paint.setTextSize(size / 14);
            float room = size * 0.36f, length = paint.measureText(item.secondaryText);
            if (length > room) {
                paint.setTextSize(paint.getTextSize() * room / length);
            }
            canvas.save();
            canvas.rotate(-90 + (i + 0.5f) * sweep, cx, cy);
            canvas.drawText(item.secondaryText, cx + size * 0.12f, cy + paint.getTextSize() / 3, paint);
            canvas.restore();
        }
        // The mark at the stopping point: a dark triangle at the top, undoing the wheel's turn.
        canvas.save();
        canvas.rotate(-getRotation(), cx, cy);
        mark.reset();
        mark.moveTo(cx - size / 20, top);
        mark.lineTo(cx + size / 20, top);
        mark.lineTo(cx, top + size / 10);
        mark.close();
        paint.setColor(0xFF212121);
        canvas.drawPath(mark, paint);
        canvas.restore();
    }
}
