/*
 * Runnable that advances a FlashLedView's frame state, reposts itself every frameInterval until
 * the view's stopped flag is set, and requests a redraw on every tick.
 */
package brivanor.system.telephone;

class FrameTicker implements Runnable {

    final FlashLedView view;

    FrameTicker(FlashLedView view) {
        this.view = view;
    }

    @Override
    public void run() {


        view.frameAnimator.calcNextFrame(view.frameState);
        if (!view.stopped.get()) {
            view.postDelayed(this, view.frameInterval);
        }
        view.postInvalidate();
    }
}
