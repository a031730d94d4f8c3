/*
 * RelativeLayout that holds the settings for a particle animation and keeps track of its own size
 * as it changes. Only the fixed-size flag has a setter.
 */
package brivanor.system.telephone;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import quaberel.system.telephone.R;

public class ParticleAnimationLayout extends RelativeLayout {

    /**
     * Protected defaults that subclasses can change: duration 2000, interval 1000, particle count
     * -1 and the flower drawable.
     */
    protected int duration = 2000;
    protected int interval = 1000;
    protected int particleCount = -1;
    protected int particleImage = R.drawable.ic_anim_floower;
    protected boolean fixedSize;
    private int width, height;

    private Interpolator interpolator = new LinearInterpolator();

    public ParticleAnimationLayout(Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Width and height stay 0 until the first onSizeChanged, which delivers the laid-out size.
        width = w;
        height = h;
    }

    public ParticleAnimationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParticleAnimationLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from Lollipop, which is why this
     * one is marked with TargetApi.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ParticleAnimationLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public void setFixedSize(boolean fixedSize) {
        this.fixedSize = fixedSize;
    }
}
