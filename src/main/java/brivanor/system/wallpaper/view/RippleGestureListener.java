/*
 * Tracks long presses for RippleFrameLayout: onDown clears longPressPerformed for each new
 * gesture, and onLongPress records whether the child handled its long click.
 */
package brivanor.system.wallpaper.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {

    final RippleFrameLayout layout;

    RippleGestureListener(RippleFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        this.layout.longPressPerformed = false;
        return super.onDown(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        this.layout.longPressPerformed = this.layout.childView.performLongClick();
        if (this.layout.longPressPerformed) {
            if (this.layout.rippleOnLongPress) {
                // Passing null means no action runs when this ripple ends.
                this.layout.startRipple(null);
            }
            // The press is cancelled only after a handled long click; an unhandled long click
            // leaves the press as it is.
            this.layout.cancelPress();
        }
    }
}
