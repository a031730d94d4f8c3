package com.elvodex.anim;

import android.view.animation.Interpolator;

/**
 * A spring of the given stiffness (unit mass, half-critical damping) released towards the end:
 * it overshoots, swings back and settles. A stiffer spring swings faster.
 */
public class EntranceInterpolator implements Interpolator {
    private static final float DAMPING_RATIO = 0.5f;
    private final float omega;

    public EntranceInterpolator(float stiffness) {
        this.omega = (float) Math.sqrt(stiffness);
    }

    @Override
    public float getInterpolation(float t) {
        if (t >= 1.0f) {
            return 1.0f;
        }
        double dampedOmega = omega * Math.sqrt(1 - DAMPING_RATIO * DAMPING_RATIO);
        return (float) (1 - Math.exp(-DAMPING_RATIO * omega * t) * Math.cos(dampedOmega * t));
    }
}
