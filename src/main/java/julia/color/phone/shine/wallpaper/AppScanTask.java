/*
 * Deferred startup job, scheduled by WallpaperApplication.onCreate after 4000 ms, that loads the
 * installed-app list and then refreshes the auto-change event listener registration.
 */
package julia.color.phone.shine.wallpaper;

import brivanor.system.theme.AutoChangeController;
import brivanor.system.wallpaper.data.AppInfoHelper;

class AppScanTask implements Runnable {
    final WallpaperApplication app;

    AppScanTask(WallpaperApplication app) {
        this.app = app;
    }

    @Override
    public void run() {
        AppInfoHelper.getInstalledApps();
        AutoChangeController.getController().tryUpdateRegisterEventListener();
    }
}
