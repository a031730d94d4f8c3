/*
 * Button handler for the permission dialog that opens the system accessibility settings, closes
 * the dialog, and then reports the click to the dialog's callback if one is set.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class AccessibilityClickListener implements View.OnClickListener {
    final PermissionDialog dialog;

    AccessibilityClickListener(PermissionDialog permissionDialog) {
        dialog = permissionDialog;
    }

    @Override public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        dialog.getContext().startActivity(intent);
        dialog.dismiss();
        if (dialog.callback != null)
            dialog.callback.onClick();
    }
}
