/*
 * Delayed step of the overlay-permission flow. It starts PermissionIntroActivity from the prompt
 * activity and passes the localized pop-up title as "extra_title".
 */
package brivanor.system.wallpaper.activity;

import android.content.Intent;

import brivanor.system.wallpaper.R;

class PermissionIntroLauncher implements Runnable {
    final OverlayPermissionClickListener parent;

    PermissionIntroLauncher(OverlayPermissionClickListener listener) {
        this.parent = listener;
    }

    public void run() {
        Intent intent = new Intent(this.parent.activity, PermissionIntroActivity.class);
        intent.putExtra("extra_title", this.parent.activity.getString(R.string.permissin_pop_up));
        this.parent.activity.startActivity(intent);
    }
}
