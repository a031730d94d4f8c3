package brivanor.system.wallpaper.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Sweeps a light band (linear) or spot (radial) across its children, over and over.
 */
public class ShimmerFrameLayout extends FrameLayout {
    enum MaskAngle {CW_0, CW_90, CW_180, CW_270}

    enum MaskShape {LINEAR, RADIAL}

    static class MaskTranslation {
        int fromX;
        int fromY;
        int toX;
        int toY;
    }

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private int maskOffsetX;
    private int maskOffsetY;
    MaskAngle angle = MaskAngle.CW_0;
    MaskShape shape = MaskShape.LINEAR;
    MaskTranslation maskTranslation;
    boolean animationStarted;
    boolean autoStart;

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        getViewTreeObserver().addOnGlobalLayoutListener(new ShimmerLayoutListener(this));
    }

    void setMaskOffsetX(int offset) {
        maskOffsetX = offset;
        invalidate();
    }

    void setMaskOffsetY(int offset) {
        maskOffsetY = offset;
        invalidate();
    }

    void reset() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        animationStarted = false;
    }

    /**
     * The mask moves from just before the layout to just past it, along the angle.
     */
    void startShimmerAnimation() {
        if (animationStarted || getWidth() == 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        maskTranslation = new MaskTranslation();
        switch (ShimmerSwitchMap.angleSwitchMap[angle.ordinal()]) {
            case 2:
                maskTranslation.fromY = -height;
                maskTranslation.toY = height;
                break;
            case 3:
                maskTranslation.fromX = width;
                maskTranslation.toX = -width;
                break;
            case 4:
                maskTranslation.fromY = height;
                maskTranslation.toY = -height;
                break;
            default:
                maskTranslation.fromX = -width;
                maskTranslation.toX = width;
                break;
        }
        float size = Math.max(width, height) / 2f;
        Shader shader = ShimmerSwitchMap.shapeSwitchMap[shape.ordinal()] == 2
                ? new RadialGradient(width / 2f, height / 2f, size, new int[]{0x66FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP)
                : new LinearGradient(0, 0, width / 3f, height / 3f, new int[]{0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP);
        maskPaint.setShader(shader);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ShimmerMaskUpdateListener(this));
        animator.start();
        animationStarted = true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (animationStarted) {
            canvas.save();
            canvas.translate(maskOffsetX, maskOffsetY);
            canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
            canvas.restore();
        }
    }
}
