/*
 * Deferred startup job, scheduled 1000 ms after WallpaperApplication starts, that loads the theme
 * object list once the delay passes.
 */
package julia.color.phone.shine.wallpaper;

import brivanor.system.theme.ThemeManager;

class ThemeLoadTask implements Runnable {
    final WallpaperApplication app;

    ThemeLoadTask(WallpaperApplication app) {
        this.app = app;
    }

    @Override
    public void run() {
        ThemeManager.loadThemeObjectList();
    }
}
