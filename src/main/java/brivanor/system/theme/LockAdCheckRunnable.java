/*
 * Refreshes the lock screen's time and date on the UI thread through AdRunnable, but only while
 * the lock screen's context is set and its activity is not finishing.
 */
package brivanor.system.theme;

import android.app.Activity;

import brivanor.system.wallpaper.thread.TaskExecutor;

class LockAdCheckRunnable implements Runnable {
    final LockScreenActivity lockScreen;

    LockAdCheckRunnable(LockScreenActivity lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void run() {
        if (lockScreen.context == null || ((Activity) lockScreen.context).isFinishing()) {
            return;
        }
        TaskExecutor.runOnUiThread(new AdRunnable(this));
    }
}
