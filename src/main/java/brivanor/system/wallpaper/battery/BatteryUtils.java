package brivanor.system.wallpaper.battery;

import android.content.Context;

/**
 * Reads the system power profile (com.android.internal.os.PowerProfile) by reflection.
 */
public class BatteryUtils {

    private static Object profile(Context context) throws Exception {
        return Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context.class).newInstance(context);
    }

    public static int getNumSpeedSteps(Context context) throws Exception {
        Object profile = profile(context);
        return (Integer) profile.getClass().getMethod("getNumSpeedStepsInCpuCluster", int.class).invoke(profile, 0);
    }

    public static Double getTypeBatteryUsageValue(Context context, String key) throws Exception {
        Object profile = profile(context);
        return (Double) profile.getClass().getMethod("getAveragePower", String.class).invoke(profile, key);
    }

    public static Double getTypeBatteryUsageValue(Context context, String key, int step) throws Exception {
        Object profile = profile(context);
        return (Double) profile.getClass().getMethod("getAveragePower", String.class, int.class).invoke(profile, key, step);
    }
}
