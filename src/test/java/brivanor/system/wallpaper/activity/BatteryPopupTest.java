package brivanor.system.wallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import brivanor.system.theme.ThemeTestData;
import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.battery.BatteryMonitor;
import brivanor.system.wallpaper.battery.BatteryUsageManager;

@RunWith(RobolectricTestRunner.class)
public class BatteryPopupTest {

    @Before
    public void bridgeServiceBound() {
        ThemeTestData.bindBridgeService(RuntimeEnvironment.getApplication());
    }

    /** The battery monitors are process-wide, so the app start of this test makes them anew. */
    @BeforeClass
    public static void forgetEarlierApps() throws Exception {
        for (Class<?> single : new Class<?>[]{BatteryMonitor.class, BatteryUsageManager.class}) {
            Field instance = single.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private static int minutesLeftOnWifi(Application app, int level) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(BatteryRemainActivity.class.getName(), popup.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(BatteryRemainActivity.class, popup).setup().get();
        String[] time = ((TextView) shown.findViewById(R.id.tv_time_wifi)).getText().toString().split("H |m");
        return Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
    }

    @Test
    public void unpluggingTheChargerShowsTheTimeLeftAtTheCurrentLevel() {
        Application app = RuntimeEnvironment.getApplication();
        int half = minutesLeftOnWifi(app, 50);
        int full = minutesLeftOnWifi(app, 100);
        assertTrue(half + " min at 50 %, " + full + " at 100 %", half > 0 && Math.abs(full - 2 * half) <= 2);
    }
}
