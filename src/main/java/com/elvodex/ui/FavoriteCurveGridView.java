/*
 * CurveGridView variant whose resetCurve does nothing. It tells an optional TouchCallback about
 * each touch event before the normal touch handling runs.
 */
package com.elvodex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class FavoriteCurveGridView extends CurveGridView {

    private TouchCallback touchCallback;

    @Override
    public void resetCurve() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The callback runs for every motion event before the superclass sees it and has no effect
        // on the returned result.
        if (touchCallback != null) {
            touchCallback.onTouch();
        }
        return super.onTouchEvent(event);
    }

    public FavoriteCurveGridView(Context context) {
        super(context);
    }

    public FavoriteCurveGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
