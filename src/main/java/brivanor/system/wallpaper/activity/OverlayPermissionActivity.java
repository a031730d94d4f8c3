package brivanor.system.wallpaper.activity;

import android.app.Activity;
import android.os.Bundle;

import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.helper.FlurryLogger;

/**
 * Offers to open the system page that grants the draw-over-other-apps permission.
 */
public class OverlayPermissionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlay_permission);
        FlurryLogger.sendParamEvent("应用安装浮窗请求>>", "show");
        findViewById(R.id.btn_overlay_install).setOnClickListener(new OverlayInstallClickListener(this));
        findViewById(R.id.btn_overlay_cancel).setOnClickListener(new OverlayCancelClickListener(this));
    }
}
