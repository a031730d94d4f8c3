/*
 * Runnable that starts PermissionIntroActivity from the notification clean intro activity, so the
 * start can be posted or delayed.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.content.Intent;

import brivanor.system.wallpaper.activity.PermissionIntroActivity;

class NotifyIntroRunnable implements Runnable {
    final NotifyCleanIntroActivity activity;

    NotifyIntroRunnable(NotifyCleanIntroActivity notifyCleanIntroActivity) {
        this.activity = notifyCleanIntroActivity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, PermissionIntroActivity.class));
    }
}
