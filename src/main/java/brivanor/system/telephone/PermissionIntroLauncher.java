/*
 * Runnable that opens the permission introduction screen over the caller-screen activity with no
 * transition animation; because it is a Runnable, it can be scheduled for a later launch.
 */
package brivanor.system.telephone;

import android.content.Intent;

import brivanor.system.wallpaper.activity.PermissionIntroActivity;

class PermissionIntroLauncher implements Runnable{
    final CallerScreenMainActivity activity;

    PermissionIntroLauncher(CallerScreenMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, PermissionIntroActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }
}
