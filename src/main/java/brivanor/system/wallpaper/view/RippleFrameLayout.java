package brivanor.system.wallpaper.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Wraps one child and draws a ripple from the touch point over it when it is pressed; the
 * child's click runs when the ripple ends.
 */
public class RippleFrameLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private float radius;
    private float touchX;
    private float touchY;
    private AnimatorSet rippleAnimator;
    boolean keepRippleOnEnd;
    int initialRippleAlpha = 0x33;
    boolean runEndAction = true;
    View childView;
    boolean longPressPerformed;
    boolean rippleOnLongPress;

    public RippleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(0xFF000000);
        paint.setAlpha(initialRippleAlpha);
        gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        childView = child;
        super.addView(child, index, params);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public Float getRadius() {
        return radius;
    }

    public void setRippleAlpha(Integer alpha) {
        paint.setAlpha(alpha);
        invalidate();
    }

    public Integer getRippleAlpha() {
        return paint.getAlpha();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (childView == null || !childView.isEnabled()) {
            return false;
        }
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                childView.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
                if (!longPressPerformed) {
                    startRipple(new Runnable() {
                        @Override
                        public void run() {
                            childView.performClick();
                        }
                    });
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelPress();
                break;
            default:
                break;
        }
        return true;
    }

    void startRipple(Runnable endAction) {
        if (rippleAnimator != null) {
            rippleAnimator.cancel();
        }
        float endRadius = (float) Math.hypot(Math.max(touchX, getWidth() - touchX), Math.max(touchY, getHeight() - touchY));
        rippleAnimator = new AnimatorSet();
        rippleAnimator.playSequentially(
                ObjectAnimator.ofFloat(this, new RadiusProperty(this, Float.class, "radius"), 0, endRadius).setDuration(350),
                ObjectAnimator.ofInt(this, new RippleAlphaProperty(this, Integer.class, "rippleAlpha"), initialRippleAlpha, 0).setDuration(75));
        rippleAnimator.addListener(new RippleEndListener(this, endAction));
        rippleAnimator.start();
    }

    void cancelPress() {
        if (childView != null) {
            childView.setPressed(false);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.drawCircle(touchX, touchY, radius, paint);
    }
}
