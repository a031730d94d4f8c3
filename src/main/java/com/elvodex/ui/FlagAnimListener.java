package com.elvodex.ui;

class FlagAnimListener extends e.d.a.b_2 {
    final CurveGridView gridView;

    FlagAnimListener(CurveGridView curvegridview) {
        gridView = curvegridview;
    }

    @Override
    public void onAnimationEnd(e.d.a.a_2 animation) {
        gridView.scrollLocked = false;
        gridView.updateEnabledState();
    }

    @Override
    public void onAnimationStart(e.d.a.a_2 animation) {
        gridView.scrollLocked = true;
        // The reorder time is taken when scrolling locks at animation start, not when it ends.
        gridView.lastReorderTime = System.currentTimeMillis();
        gridView.updateEnabledState();
    }
}
