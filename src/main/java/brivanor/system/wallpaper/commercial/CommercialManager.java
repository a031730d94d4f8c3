package brivanor.system.wallpaper.commercial;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.helper.DeviceUtil;

public class CommercialManager {

    /**
     * Hides the launcher icon once the main screen has been seen (pref hide_logo_main) and the
     * server asks for it (fsuperfasdfexit, off by default).
     */
    public static void tryHideLogo() {
        if (!PrefsStore.getBoolean("hide_logo_main", false) || !RemoteConfig.getServerConfig("fsuperfasdfexit", false)) {
            return;
        }
        ApplicationLike app = ApplicationLike.getInstance();
        app.getPackageManager().setComponentEnabledSetting(new ComponentName(app, DeviceUtil.getActivityClazz("SPLASH")),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }
}
