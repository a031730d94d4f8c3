/*
 * Shows a transparent-theme preview whose tap goes through a camera-permission listener. A granted
 * camera result opens the system live-wallpaper chooser with TransparentScreenWallpaperService
 * preselected. When the chooser returns RESULT_OK, the activity opens the class DeviceUtil gives
 * for "RST", posts WallpaperAppliedEvent and closes.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import brivanor.system.theme.ThemeConstants;
import brivanor.system.theme.WallpaperAppliedEvent;
import brivanor.system.wallpaper.ui.AbstractActivity;
import brivanor.system.wallpaper.helper.DeviceUtil;

import de.greenrobot.event.EventBus;

import julia.color.phone.shine.wallpaper.R;
import julia.color.phone.shine.wallpaper.service.TransparentScreenWallpaperService;

public class TransparentPhoneActivity extends AbstractActivity
{
    private void initView() {

        DeviceUtil.setStatusBar(this.getWindow(), this.findViewById(R.id.parent_layout));
        this.findViewById(R.id.transparent_theme_preview).setOnClickListener(new CameraPermissionClickListener(this));
        this.findViewById(R.id.back).setOnClickListener(new TransparentBackClickListener(this));
        
    }

    protected void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        // Only an OK result for requestCodeThird counts; a cancelled chooser leaves this screen
        // open. The next activity gets RESULT_PARAM 101, then the event is posted and this screen
        // finishes.
        if (n == ThemeConstants.requestCodeThird && n2 == RESULT_OK) {
            final Intent intent2 = new Intent(this, DeviceUtil.getActivityClazz("RST"));
            intent2.putExtra("RESULT_PARAM", 101);
            this.startActivity(intent2);
            EventBus.getDefault().post(new WallpaperAppliedEvent());
            this.finish();
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the normal back handling, passing this activity to
        // DeviceUtil.backToMainAtivity.
        DeviceUtil.backToMainAtivity(this);
    }

    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.transparent_phone_theme);
        this.initView();
    }

    public void onRequestPermissionsResult(final int n, final String[] array, final int[] array2) {
        super.onRequestPermissionsResult(n, array, array2);
        // The picker opens only for this request code when the first entry is the camera
        // permission and it was granted. Every other result shows the denied toast.
        if (n == 16974613 && array != null && array.length > 0 && "android.permission.CAMERA".equals(array[0])
                && array2 != null && array2.length > 0 && array2[0] == PackageManager.PERMISSION_GRANTED) {
            this.launchLiveWallpaperPicker();
            return;
        }
        Toast.makeText(this, R.string.camera_permission_denied_toast, Toast.LENGTH_SHORT).show();
    }

    final void launchLiveWallpaperPicker() {
        final Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
        // The extra preselects this app's service in the chooser, and requestCodeThird ties the
        // result back to onActivityResult.
        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, TransparentScreenWallpaperService.class));
        this.startActivityForResult(intent, ThemeConstants.requestCodeThird);
    }
}
