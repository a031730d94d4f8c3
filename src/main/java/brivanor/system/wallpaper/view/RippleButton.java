package brivanor.system.wallpaper.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class RippleButton extends AppCompatButton {
    private Paint paint;
    float centerX;
    private float centerY;
    float radius;
    int rippleColor = 0xFF3639ED;
    ArgbEvaluator colorEvaluator;
    ValueAnimator rippleAnimator;
    ValueAnimator pulseAnimator;

    /**
     * Draw order matters: fill first, then the circle, then super, so the label stays on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(rippleColor);
        canvas.drawCircle(centerX, centerY, radius, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int i, int i1, int i2, int i3) {
        super.onSizeChanged(i, i1, i2, i3);
        // The ripple centre is the middle of the button. A 300x120 button gives (150, 60).
        centerX = i / 2f;
        centerY = i1 / 2f;
    }

    /**
     * Both animators run from 0 to 1: the ripple over 500 ms, the pulse over 2000 ms. Their
     * listeners act on this button's fields.
     */
    private void init() {
        this.paint = new Paint();
        this.paint.setColor(0xFF1B1EEB);
        this.colorEvaluator = new ArgbEvaluator();
        this.rippleAnimator = ValueAnimator.ofFloat(0, 1);
        this.rippleAnimator.setDuration(500);
        this.rippleAnimator.addUpdateListener(new RippleUpdateListener(this));
        this.rippleAnimator.addListener(new RippleAnimatorListener(this));
        this.pulseAnimator = ValueAnimator.ofFloat(0, 1);
        this.pulseAnimator.setDuration(2000);
        this.pulseAnimator.addUpdateListener(new PulseUpdateListener(this));
        this.pulseAnimator.addListener(new PulseAnimatorListener(this));
    }

    public RippleButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.init();
    }
}
