package brivanor.system.wallpaper.view;

import android.view.ViewTreeObserver;

class ShimmerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ShimmerFrameLayout layout;

    ShimmerLayoutListener(ShimmerFrameLayout shimmerLayout) {
        layout = shimmerLayout;
    }

    @Override
    final public void onGlobalLayout() {
        // Read before reset() so the restart decision reflects the state before relayout.
        boolean shimmer = layout.animationStarted;
        layout.reset();
        if (layout.autoStart || shimmer) {
            layout.startShimmerAnimation();
        }
    }
}
