/*
 * Toggles the caller-screen feature from a switch icon, keeping the stored preference and the icon
 * in step. It turns the feature off only when it is enabled and the activity's selectedFlash
 * equals the stored "selected_flash"; any other tap turns it on. When turning the feature on, it
 * collects whichever of the camera, contacts, call and phone-state permissions are not yet granted
 * and requests them. Once all four are granted, it asks the system to make this app the default
 * dialer.
 */
package brivanor.system.telephone;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telecom.TelecomManager;
import android.view.View;

import quaberel.system.telephone.R;

import brivanor.system.wallpaper.data.PrefsStore;

import java.util.ArrayList;
import java.util.List;

class CallerScreenSwitchClickListener implements View.OnClickListener {
    final CallerScreenMainActivity activity;

    CallerScreenSwitchClickListener(CallerScreenMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String selected_flash = PrefsStore.getString("selected_flash", "online");
        final boolean enabled = PrefsStore.getBoolean("caller_screen_enabled", false);

        // Example: enabled, with both values "online", turns the feature off; enabled with a
        // different flash shown keeps it on and repeats the permission and dialer steps.
        if (enabled && activity.selectedFlash.equals(selected_flash)) {
            activity.switchIcon.setImageResource(R.drawable.ic_switch_off);
            PrefsStore.setBoolean("caller_screen_enabled", false);
        } else {
            // Saved as enabled before any permission is requested, so it stays true even if the
            // user then denies them.
            PrefsStore.setBoolean("caller_screen_enabled", true);
            activity.switchIcon.setImageResource(R.drawable.ic_switch_on);
            Context context = activity.getApplicationContext();
            boolean camera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            boolean contacts = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
            boolean call = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
            boolean phone_state = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            List<String> permissions = new ArrayList<>();
            if (!camera) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (!contacts) {
                permissions.add(Manifest.permission.READ_CONTACTS);
            }
            if (!call) {
                permissions.add(Manifest.permission.CALL_PHONE);
            }
            if (!phone_state) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }

            // Below API level M neither branch runs, so the switch simply turns on without a
            // request.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && !permissions.isEmpty()) {
                try {
                    String[] arrayPermission = new String[permissions.size()];
                    permissions.toArray(arrayPermission);
                    // The result arrives in the activity with request code 777; any throwable ends
                    // the click quietly, with the switch already on.
                    ActivityCompat.requestPermissions(activity, arrayPermission, 777);
                } catch (Throwable e) {
                    return;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
                intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, activity.getPackageName());
                // Request code 2313 identifies this result in the activity's onActivityResult.
                activity.startActivityForResult(intent, 2313);
            }
        }
    }
}
