/*
 * Click handler that opens the live wallpaper picker when camera permission is not denied and, on
 * Android 6.0 and later, also asks for camera permission.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.Manifest;
import android.os.Build;
import android.support.v4.content.PermissionChecker;
import android.view.View;

class CameraPermissionClickListener implements View.OnClickListener {
    final TransparentPhoneActivity activity;

    CameraPermissionClickListener(TransparentPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A PERMISSION_DENIED_APP_OP result also passes this check, since only PERMISSION_DENIED
        // is excluded.
        if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.CAMERA) !=
                PermissionChecker.PERMISSION_DENIED) {
            activity.launchLiveWallpaperPicker();
        }
        String[] permissions = {Manifest.permission.CAMERA};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // The request is made whatever the check returned; the answer comes back to the
                // activity's onRequestPermissionsResult under this request code, and any Throwable
                // is ignored.
                activity.requestPermissions(permissions, 16974613);
            } catch (Throwable e) {

            }
        }
    }
}
