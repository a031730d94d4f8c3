/*
 * Ad listener that finishes the theme activity when the ad closes and closeAction is 0. Any other
 * value leaves the activity open, and show and click events do nothing.
 */
package julia.color.phone.shine.wallpaper.activity;

import brivanor.system.wallpaper.commercial.AdInteractionListener;

class ThemeAdCloseListener implements AdInteractionListener {
    final ThemeMainActivity activity;
    final int closeAction;

    ThemeAdCloseListener(ThemeMainActivity mainActivity, int action) {
        activity = mainActivity;
        closeAction = action;
    }

    @Override public void onAdShow() {

    }

    @Override public void onAdClicked() {

    }

    @Override public void onAdClosed() {
        if (closeAction == 0) {
            activity.finish();
        }
    }
}
