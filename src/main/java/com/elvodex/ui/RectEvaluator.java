/*
 * TypeEvaluator that animates a Rect by linearly interpolating each of its four edges between the
 * start and end values.
 */
package com.elvodex.ui;

import android.graphics.Rect;

class RectEvaluator implements com.nineoldandroids.animation.TypeEvaluator {
    final CurveGridView gridView;

    RectEvaluator(CurveGridView curvegridview) {
        gridView = curvegridview;
    }

    public int lerp(int i, int j, float f) {
        // The cast truncates toward zero: lerp(10, 20, 0.55f) gives 15.5, stored as 15.
        return (int) ((float) i + f * (float) (j - i));
    }

    public Rect interpolate(float f, Rect rect, Rect rect1) {
        // Builds a new Rect for each call and leaves both inputs unchanged.
        return new Rect(lerp(rect.left, rect1.left, f), lerp(rect.top, rect1.top, f), lerp(rect.right, rect1.right, f), lerp(rect.bottom, rect1.bottom, f));
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolate(fraction, (Rect) startValue, (Rect) endValue);
    }
}
