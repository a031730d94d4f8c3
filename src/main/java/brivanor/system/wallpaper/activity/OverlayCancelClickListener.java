package brivanor.system.wallpaper.activity;

import android.view.View;

import brivanor.system.wallpaper.helper.FlurryLogger;

class OverlayCancelClickListener implements View.OnClickListener {

    final OverlayPermissionActivity activity;

    OverlayCancelClickListener(OverlayPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Logs the cancel choice, then closes without opening the permission page.
        FlurryLogger.sendParamEvent("应用安装浮窗请求>>", "cancel");
        activity.finish();
    }
}
