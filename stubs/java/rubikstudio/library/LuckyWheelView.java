// Stand-in for the LuckyWheel library's LuckyWheelView (JitPack only, not served by any
// registry): draws each item as a coloured wedge, the first from the top (the pointer) clockwise;
// startLuckyWheelWithTargetIndex turns the wheel (setRound full turns, then on) until the target's
// wedge is under the pointer, and reports the wedge the wheel stopped on to the listener.
package rubikstudio.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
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
        for (int i = 0; i < items.size(); i++) {
            paint.setColor(items.get(i).color);
            canvas.drawArc(oval, -90 + i * sweep, sweep, true, paint);
        }
    }
}
