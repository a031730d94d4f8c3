package brivanor.system.wallpaper.activity;

import android.view.View;

import brivanor.system.wallpaper.helper.FlurryLogger;

class OverlayCancelClickListener2 implements View.OnClickListener {

    final OverlayPermissionActivity2 activity;

    OverlayCancelClickListener2(OverlayPermissionActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Logs the cancel choice, then closes without opening the permission page.
        FlurryLogger.sendParamEvent("应用安装浮窗请求>>", "cancel");
        activity.finish();
    }
}
