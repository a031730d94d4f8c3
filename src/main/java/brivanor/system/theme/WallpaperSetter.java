/*
 * Runnable that sets an image file as the wallpaper. From API 24 a single setStream call targets
 * both home and lock screens with backup allowed. On older versions it sets the home wallpaper,
 * then finds a setBitmapToLockWallpaper method by reflection and passes it the bitmap from
 * ThemeManager.adjustImage. Any failure, including that method being absent, is printed and ends
 * the run.
 */
package brivanor.system.theme;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;

final class WallpaperSetter implements Runnable {
    final Context context;
    final String path;

    WallpaperSetter(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public void run() {

        WallpaperManager wpm = WallpaperManager.getInstance(context);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wpm.setStream(new FileInputStream(new File(path)), null, true, WallpaperManager.FLAG_LOCK | WallpaperManager.FLAG_SYSTEM);
            } else {

                // The home wallpaper is set before the reflective lookup, so if the method is
                // missing only the lock screen keeps its old image.
                wpm.setStream(new FileInputStream(new File(path)));
                // Older systems may expose a vendor method for the lock screen wallpaper
                Method method = wpm.getClass().getMethod("setBitmapToLockWallpaper", Bitmap.class);
                method.invoke(wpm, ThemeManager.adjustImage(path));
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }


    }
}
