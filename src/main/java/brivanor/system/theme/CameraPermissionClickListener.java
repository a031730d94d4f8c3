/*
 * Lock screen click handler that either posts ToggleLightEvent on the default EventBus or asks for
 * the camera permission; the lock screen's context is cast to Activity, so it must be one.
 */
package brivanor.system.theme;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import brivanor.system.wallpaper.event.ToggleLightEvent;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

class CameraPermissionClickListener implements View.OnClickListener {
    final LockScreenActivity lockScreen;

    CameraPermissionClickListener(LockScreenActivity lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View v) {
        // If camera permission is already granted, the torch is toggled through an event.
        // Otherwise the permission is requested.
        boolean hasCameraPermission = ContextCompat.checkSelfPermission(lockScreen.context, Manifest.permission.CAMERA) == PERMISSION_GRANTED;
        if (hasCameraPermission) {
            EventBus.getDefault().post(new ToggleLightEvent());
        } else {
            // This branch runs only when the camera permission is missing, so the list always ends
            // up holding just CAMERA before it becomes the array requestPermissions needs.
            ArrayList<String> missedList = new ArrayList<>();
            if (!hasCameraPermission) {
                missedList.add(Manifest.permission.CAMERA);
            }
            String[] permissions = new String[missedList.size()];
            missedList.toArray(permissions);
            // The outcome is delivered to the activity's onRequestPermissionsResult with request
            // code 1674.
            ActivityCompat.requestPermissions(((Activity) lockScreen.context), permissions, 1674);
        }
    }
}
