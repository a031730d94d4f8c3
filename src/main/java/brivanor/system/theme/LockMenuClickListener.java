/*
 * Menu tap on the lock screen logs a "menu" event, hides the lock close view, finishes the lock
 * screen activity and stores "disable_lock" as true in preferences.
 */
package brivanor.system.theme;

import android.app.Activity;
import android.view.View;

import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.helper.FlurryLogger;

class LockMenuClickListener implements View.OnClickListener {

    final LockScreenActivity lockScreen;

    LockMenuClickListener(LockScreenActivity lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View v) {
        FlurryLogger.sendParamEvent("SMART LOCK - >>>", "menu");
        lockScreen.findViewById(R.id.lock_close).setVisibility(View.GONE);
        ((Activity) lockScreen.context).finish();
        PrefsStore.setBoolean("disable_lock", true);
    }
}
