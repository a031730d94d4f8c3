package brivanor.system.wallpaper.activity;

import android.view.View;

/**
 * Tells the page when its view is put on or taken off the screen.
 */
class AttachStateListener implements View.OnAttachStateChangeListener {
    final BaseView baseView;

    AttachStateListener(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        baseView.onShown();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        baseView.onHide();
    }
}
