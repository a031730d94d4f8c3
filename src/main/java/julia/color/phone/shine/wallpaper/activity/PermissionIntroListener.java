/*
 * Dialog callback for WallPaperMainFragment that, on click, posts PermissionIntroTask to open the
 * permission intro screen 500 ms later; closing does nothing.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.os.Handler;

class PermissionIntroListener implements PermissionDialog.DialogCallback {
    final WallPaperMainFragment fragment;

    PermissionIntroListener(WallPaperMainFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick() {

        new Handler().postDelayed(new PermissionIntroTask(this), 500);
    }

    @Override
    public void onClose() {

    }
}
