package brivanor.system.telephone;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A ring of LEDs along the edges of the view whose light runs round, changing colour, while the
 * view is on the screen.
 */
public class FlashLedView extends View {
    private static final int LEDS_PER_SIDE = 8;
    private static final int LIT_LEDS = 6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final FrameState frameState = new FrameState();
    final FrameAnimator frameAnimator = new FrameAnimator();
    final AtomicBoolean stopped = new AtomicBoolean(true);
    long frameInterval = 80;

    public FlashLedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static class FrameState {
        int frame;
        float hue;
    }

    /**
     * Moves the light one LED on and turns its colour a little.
     */
    static class FrameAnimator {
        void calcNextFrame(FrameState state) {
            state.frame = (state.frame + 1) % (LEDS_PER_SIDE * 4);
            state.hue = (state.hue + 4f) % 360f;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (stopped.compareAndSet(true, false)) {
            post(new FrameTicker(this));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    public void stopAnim() {
        stopped.set(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int total = LEDS_PER_SIDE * 4;
        float radius = Math.min(getWidth(), getHeight()) / (LEDS_PER_SIDE * 4f);
        for (int i = 0; i < total; i++) {
            int distance = (frameState.frame - i + total) % total;
            boolean lit = distance < LIT_LEDS;
            paint.setColor(lit ? Color.HSVToColor(255 - distance * 30, new float[]{frameState.hue, 1f, 1f}) : 0x33FFFFFF);
            float t = (i % LEDS_PER_SIDE + 0.5f) / LEDS_PER_SIDE;
            float x;
            float y;
            switch (i / LEDS_PER_SIDE) {
                case 0:
                    x = t * getWidth();
                    y = radius;
                    break;
                case 1:
                    x = getWidth() - radius;
                    y = t * getHeight();
                    break;
                case 2:
                    x = (1 - t) * getWidth();
                    y = getHeight() - radius;
                    break;
                default:
                    x = radius;
                    y = (1 - t) * getHeight();
                    break;
            }
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
