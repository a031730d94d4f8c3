/*
 * Quintic ease-out, f(x)=(x−1)^5+1, so f(0)=0, f(0.5)=0.96875 and f(1)=1.
 */
package brivanor.system.theme;

import android.view.animation.Interpolator;

final class EaseOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float x) {
        return (x - 1) * (x - 1) * (x - 1) * (x - 1) * (x - 1) + 1;
    }
}
