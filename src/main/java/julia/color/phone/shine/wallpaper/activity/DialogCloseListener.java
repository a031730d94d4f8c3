/*
 * Close-button handler for PermissionDialog that dismisses the dialog and then calls the
 * callback's onClose when a callback has been set.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final PermissionDialog dialog;

    DialogCloseListener(PermissionDialog permissionDialog) {
        dialog = permissionDialog;
    }

    @Override public void onClick(View v) {
        dialog.dismiss();
        if (dialog.callback != null)
            dialog.callback.onClose();
    }
}
