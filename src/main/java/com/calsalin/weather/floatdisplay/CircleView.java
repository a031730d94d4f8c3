/*
 * A view that paints a filled, anti-aliased white circle. The centre is the floating window
 * position saved in SharedPrefsUtils, and the radius is the height last passed to setHeight, which
 * also triggers a redraw.
 */
package com.calsalin.weather.floatdisplay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.calsalin.weather.R;
import com.calsalin.weather.base.SharedPrefsUtils;

public class CircleView extends View {

    private Paint paint;

    private int radius;

    private Context context;

    private int height = 0;

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // radius is overwritten from height on every draw, so the dimension loaded in initialize
        // is not what gets drawn. Before the first setHeight the radius is 0.
        radius = this.height;
        paint.setColor(Color.WHITE);
        // The centre is read from preferences on each draw, so a newly saved position shows at the
        // next invalidate.
        canvas.drawCircle(SharedPrefsUtils.getFloatWindowX(context), SharedPrefsUtils.getFloatWindowY(context), radius, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setHeight(final int height) {
        this.height = height;
        invalidate();
    }

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    private void initialize(Context context) {
        this.context = context;
        radius = context.getResources().getDimensionPixelSize(R.dimen.float_search_window_width);
        initPaint();
    }
}
