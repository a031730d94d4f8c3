/*
 * One polling step for the draw-over-other-apps permission: if Settings reports it granted, it
 * marks the return from settings and opens the result screen; otherwise it has the activity
 * schedule another check.
 */
package brivanor.system.telephone;

import android.provider.Settings;

class OverlayPermissionChecker implements Runnable{
    final CallerScreenMainActivity activity;

    OverlayPermissionChecker(CallerScreenMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        if (Settings.canDrawOverlays(this.activity.getBaseContext())) {
            activity.returnedFromSettings = true;
            activity.openResultScreen();
        } else {
            activity.scheduleOverlayCheck();
        }
    }
}
