/*
 * Click handler for the lock screen camera button. With camera permission granted it opens the
 * image capture intent and finishes the hosting activity; otherwise it asks for that permission.
 */
package brivanor.system.theme;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class CameraButtonListener implements View.OnClickListener {
    final LockScreenActivity page;

    CameraButtonListener(LockScreenActivity page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        boolean granted;
        if (ContextCompat.checkSelfPermission(this.page.context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        } else {
            granted = false;
        }

        if (granted) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // Finishing after the start closes the lock screen behind the camera, and the cast
            // needs page.context to be an Activity.
            this.page.context.startActivity(intent);
            ((Activity) this.page.context).finish();
        } else {
            List<String> permissions = new ArrayList<>();
            if (!granted) {
                permissions.add("android.permission.CAMERA");
            }

            String[] permissionArray = new String[permissions.size()];
            permissions.toArray(permissionArray);
            // In this branch the array holds just the camera permission; the answer comes back to
            // the activity's permission result callback under request code 1674.
            ActivityCompat.requestPermissions((Activity) this.page.context, permissionArray, 1674);
        }

    }
}
