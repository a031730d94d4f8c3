/*
 * Static shortcuts that resolve colors and strings through the application instance from
 * ApplicationLike.
 */
package brivanor.system.wallpaper.helper;

import android.content.ContextWrapper;

import brivanor.system.wallpaper.ApplicationLike;

public class ResourceUtil {


    public static int getColor(int id) {
        return ApplicationLike.getInstance().getResources().getColor(id);
    }

    public static String getString(int id) {
        return ApplicationLike.getInstance().getString(id);
    }

    public static String getString(String name) {
        ContextWrapper context = ApplicationLike.getInstance();
        // An unknown name yields id 0, and getString(0) then throws Resources.NotFoundException.
        int resId = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return getString(resId);
    }





}
