package com.elvodex.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The arc of quick-settings tools.
 */
public class ToolsCurveGridView extends CurveGridView {

    public ToolsCurveGridView(Context context) {
        super(context);
    }

    public ToolsCurveGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The arc keeps its curve.
     */
    @Override
    public void resetCurve() {
    }
}
