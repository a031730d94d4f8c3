/*
 * Runnable whose run calls CommercialManager.tryHideLogo, so the call can be posted or scheduled.
 */
package julia.color.phone.shine.wallpaper.activity;

import brivanor.system.wallpaper.commercial.CommercialManager;

class HideLogoRunnable implements Runnable {
    final ThemeMainActivity activity;

    HideLogoRunnable(ThemeMainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        CommercialManager.tryHideLogo();
    }
}
