/*
 * Animator callback that writes the animated value into the grid's scaleFactor. While the scale is
 * below 1, it also fades the title paint by the cube of the scale, then redraws.
 */
package com.elvodex.ui;

class CubicAlphaUpdateListener implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener {
    final CurveGridView gridView;

    CubicAlphaUpdateListener(CurveGridView curvegridview) {
        gridView = curvegridview;
    }

    @Override
    public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator i) {
        gridView.scaleFactor = ((Float) i.getAnimatedValue()).floatValue();
        if (gridView.scaleFactor < 1.0F && gridView.titlePaint != null) {
            // Cubing makes the fade steeper than the scale: 0.5 gives (int)(0.125 * 255) = 31.
            gridView.titlePaint.setAlpha((int) (Math.pow(gridView.scaleFactor, 3D) * 255D));
        }
        gridView.postInvalidate();
    }
}
