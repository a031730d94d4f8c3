/*
 * Clean button handler that passes the click straight to NCleanFragment.playCleanAnimation.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.view.View;

class NCleanButtonListener implements View.OnClickListener {
    final NCleanFragment fragment;

    NCleanButtonListener(NCleanFragment notifyFragment) {
        this.fragment = notifyFragment;
    }

    @Override public void onClick(View v) {
        fragment.playCleanAnimation();
    }
}
