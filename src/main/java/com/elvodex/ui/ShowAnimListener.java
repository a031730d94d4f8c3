package com.elvodex.ui;

class ShowAnimListener extends e.d.a.b_2 {
    final CurveGridView gridView;

    ShowAnimListener(CurveGridView curvegridview) {
        gridView = curvegridview;
    }

    @Override
    public void onAnimationEnd(e.d.a.a_2 animation) {
        // Touch stays locked for the whole animation, and drag state is reset only after it
        // unlocks.
        gridView.touchLocked = false;
        gridView.updateEnabledState();
        gridView.resetDragState();
    }

    @Override
    public void onAnimationStart(e.d.a.a_2 animation) {
        gridView.touchLocked = true;
        gridView.updateEnabledState();
    }
}
