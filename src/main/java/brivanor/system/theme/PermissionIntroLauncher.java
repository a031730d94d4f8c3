/*
 * Runnable that opens PermissionIntroActivity from the host's activity with
 * FLAG_ACTIVITY_NO_ANIMATION, so the intro appears without a transition animation.
 */
package brivanor.system.theme;

import android.content.Intent;

import brivanor.system.wallpaper.activity.PermissionIntroActivity;

class PermissionIntroLauncher implements Runnable {
    final HostActivity host;

    PermissionIntroLauncher(HostActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        Intent intent = new Intent(host.activity, PermissionIntroActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        host.activity.startActivity(intent);
    }
}
