package brivanor.system.wallpaper.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.helper.FlurryLogger;

class OverlayInstallClickListener2 implements View.OnClickListener {
    final OverlayPermissionActivity2 activity;

    OverlayInstallClickListener2(OverlayPermissionActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the system page where the user grants draw-over-other-apps permission for this
        // package.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + ApplicationLike.getInstance().getPackageName()));
        // Started from the application context, so each screen needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ApplicationLike.getInstance().startActivity(intent);

        FlurryLogger.sendParamEvent("NEW DRAW VIEW>> ", "install");
        // Counts how often that page was opened; starts from 0 when unset.
        PrefsStore.setInt("permission_over_install_counter",
                PrefsStore.getInt("permission_over_install_counter", 0) + 1);
        Intent introIntent = new Intent(ApplicationLike.getInstance(), PermissionIntroActivity.class);
        introIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ApplicationLike.getInstance().startActivity(introIntent);
        // The prompt closes only after both screens have been launched.
        activity.finish();
        // The click event is logged after finish has been requested.
        FlurryLogger.sendParamEvent("应用安装浮窗请求>>", "click");
    }
}
