/*
 * Logs the tap and opens the system draw-over-other-apps settings page for this package. Then, 500
 * ms later, it launches PermissionIntroActivity through PermissionIntroLauncher.
 */
package brivanor.system.wallpaper.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import brivanor.system.wallpaper.helper.FlurryLogger;

class OverlayPermissionClickListener implements View.OnClickListener {
    final PermissionPromptActivity activity;

    OverlayPermissionClickListener(PermissionPromptActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        FlurryLogger.sendParamEvent("NEW DRAW VIEW>> ", "inner");
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        // The "package:" URI points the settings screen at this app instead of the full list.
        intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
        activity.startActivity(intent);
        (new Handler()).postDelayed(new PermissionIntroLauncher(this), 500l);
    }
}
