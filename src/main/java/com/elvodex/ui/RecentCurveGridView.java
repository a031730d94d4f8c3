package com.elvodex.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The arc of recent apps.
 */
public class RecentCurveGridView extends CurveGridView {

    public RecentCurveGridView(Context context) {
        super(context);
    }

    public RecentCurveGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The arc keeps its curve.
     */
    @Override
    public void resetCurve() {
    }
}
