package brivanor.system.theme;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the system page for the draw-over-other-apps permission, then the intro that shows how
 * to grant it.
 */
class HostActivity implements View.OnClickListener {
    final ResultNavigationActivity activity;

    HostActivity(ResultNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
        new Handler().postDelayed(new PermissionIntroLauncher(this), 500L);
    }
}
