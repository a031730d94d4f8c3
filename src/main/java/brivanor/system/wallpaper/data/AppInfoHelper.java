package brivanor.system.wallpaper.data;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

import brivanor.system.wallpaper.ApplicationLike;

public class AppInfoHelper {

    /**
     * The packages of the launchable apps, this one left out.
     */
    public static List<String> getInstalledApps() {
        PackageManager pm = ApplicationLike.getInstance().getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<String> packages = new ArrayList<String>();
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            String pkg = info.activityInfo.packageName;
            if (!packages.contains(pkg) && !pkg.equals(ApplicationLike.getInstance().getPackageName())) {
                packages.add(pkg);
            }
        }
        return packages;
    }

    /**
     * The app's label, or the package name when it is not installed.
     */
    public static String getNameByPackage(String pkg) {
        PackageManager pm = ApplicationLike.getInstance().getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            return pkg;
        }
    }
}
