package com.elvodex.ui;

class InvalidateUpdateListener implements e.d.a.I.b_2 {
    final CurveGridView gridView;

    InvalidateUpdateListener(CurveGridView curvegridview) {
        gridView = curvegridview;
    }

    @Override
    public void onAnimationUpdate(e.d.a.I i) {
        // Each animation frame only asks the grid to redraw.
        gridView.invalidate();
    }
}
