/*
 * Download listener for AutoChangeController's online wallpaper path: on success it applies the
 * theme as system wallpaper only if ThemeManager now reports it downloaded, and a failure leaves
 * the wallpaper unchanged.
 */
package brivanor.system.theme;

import android.content.Context;

import java.io.File;

class ThemeDownloadCallback implements ThemeDownloader.DownloadListener {
    final AutoChangeController manager;
    final ThemeItem theme;
    final Context context;

    ThemeDownloadCallback(AutoChangeController manager, ThemeItem theme, Context context) {
        this.manager = manager;
        this.theme = theme;
        this.context = context;
    }

    @Override
    public void onDownload(File file) {
        if (ThemeManager.isThemeDownload(theme, context)) {
            ThemeManager.setSystemWallpaper(context, theme);
        }
    }

    @Override
    public void onDownloadFailed() {

    }
}
