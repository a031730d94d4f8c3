/*
 * Handles a tap on the splash ad's close button by leaving the splash for the main screen and
 * logging the exit with the "X" parameter.
 */
package brivanor.system.telephone;

import android.view.View;

import brivanor.system.wallpaper.helper.FlurryLogger;

class AdCloseClickListener implements View.OnClickListener {
    final SplashAdCallback adCallback;

    AdCloseClickListener(final SplashAdCallback adCallback) {
        this.adCallback = adCallback;
    }

    public void onClick(View v) {
        this.adCallback.activity.startMainActivity();
        FlurryLogger.sendParamEvent("SPLASH EXIT - >>>", "X");
    }
}
