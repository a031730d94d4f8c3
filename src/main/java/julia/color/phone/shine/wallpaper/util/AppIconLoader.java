/*
 * Loads app icons by package name through the application's PackageManager and keeps them, scaled
 * to 40dp squares, in one static LRU cache sized in bytes. getAppIconBitmap returns the cached or
 * newly loaded bitmap, or null. setAppIcon puts the icon straight into an ImageView and can fall
 * back to the system default icon. Only BitmapDrawable icons are scaled and cached; any other
 * drawable yields null from the getter and is set uncached by the setter.
 */
package julia.color.phone.shine.wallpaper.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.helper.StringUtils;
import brivanor.system.wallpaper.helper.SystemUtil;

public class AppIconLoader {

    private static LruCache<String, Bitmap> memoryCache;

    static {
        // The cache gets one sixteenth of the heap limit, counted in bytes by
        // BitmapMemoryCache.sizeOf. For example, a 256 MB limit gives a 16 MB cache.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int maxSize = maxMemory / 16;
        memoryCache = new BitmapMemoryCache(maxSize);
    }

    public static Bitmap getAppIconBitmap(String pkg) {
        if(StringUtils.isEmpty(pkg)) return null;
        Bitmap bitmap = memoryCache.get(pkg);
        if (bitmap == null) {
            // A missing package or any other failure is swallowed, leaving bitmap null for the
            // caller.
            try {
                PackageManager pm = ApplicationLike.getInstance().getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(pkg, PackageManager.GET_ACTIVITIES);
                Drawable icon = info.loadIcon(pm);
                if (icon instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) icon).getBitmap();
                    // Both methods scale to the same 40dp size with filtering off, so a bitmap
                    // cached by one method can serve the other.
                    bitmap = Bitmap.createScaledBitmap(bitmap, SystemUtil.dp2Px(40), SystemUtil.dp2Px(40), false);
                    memoryCache.put(pkg, bitmap);
                }
            } catch (Exception e) {
            }
        }
        return bitmap;
    }


    public static void setAppIcon(String pkg, ImageView imageView) {
        setAppIcon(pkg, imageView, true);
    }

    /**
     * An empty package name shows the default icon regardless. isShowDefaultOnError matters only
     * when the lookup throws; if it is false, the view keeps whatever it showed before.
     */
    public static void setAppIcon(String pkg, ImageView imageView, boolean isShowDefaultOnError) {
        if (imageView == null) return;
        if (TextUtils.isEmpty(pkg)) {
            imageView.setImageResource(android.R.drawable.sym_def_app_icon);
            return;
        }

        Bitmap bitmap = memoryCache.get(pkg);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else
            try {
                PackageManager pm = ApplicationLike.getInstance().getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                Drawable icon = info.loadIcon(pm);
                if (icon instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) icon).getBitmap();
                    bitmap = Bitmap.createScaledBitmap(bitmap, SystemUtil.dp2Px(40), SystemUtil.dp2Px(40), false);
                    imageView.setImageBitmap(bitmap);
                    memoryCache.put(pkg, bitmap);
                } else {
                    imageView.setImageDrawable(icon);
                }
            } catch (Exception e) {
                if (isShowDefaultOnError) {
                    imageView.setImageResource(android.R.drawable.sym_def_app_icon);
                }
            }
    }

}
