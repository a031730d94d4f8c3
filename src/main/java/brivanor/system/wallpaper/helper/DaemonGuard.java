package brivanor.system.wallpaper.helper;

import android.app.ActivityManager;
import android.content.Context;

public class DaemonGuard {

    /**
     * Keeps the app's toolbar service running after the main screen closes.
     */
    public static void makeAlive(Context context) {
        DeviceUtil.tryStartForegroundToolbarService();
    }

    /**
     * Whether the top task of this app shows the given activity class.
     */
    public static boolean isForeground(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            for (ActivityManager.RunningTaskInfo task : manager.getRunningTasks(1)) {
                if (task.topActivity != null && className.equals(task.topActivity.getClassName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return false;
    }
}
