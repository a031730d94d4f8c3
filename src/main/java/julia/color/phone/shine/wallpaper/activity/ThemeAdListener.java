/*
 * Ad listener whose only effect comes on close: with closeAction 0 it finishes the theme activity,
 * with any other value it keeps it open. Show and click callbacks are empty.
 */
package julia.color.phone.shine.wallpaper.activity;

import brivanor.system.wallpaper.commercial.AdInteractionListener;

class ThemeAdListener implements AdInteractionListener {
    final ThemeMainActivity activity;
    final int closeAction;

    ThemeAdListener(ThemeMainActivity mainActivity, int action) {
        activity = mainActivity;
        closeAction = action;
    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {
        if (closeAction == 0) {
            activity.finish();
        }
    }
}
