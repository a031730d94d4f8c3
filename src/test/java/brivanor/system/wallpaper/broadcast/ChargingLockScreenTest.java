package brivanor.system.wallpaper.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import brivanor.system.theme.PandaLockScreenActivity;
import brivanor.system.theme.ThemeTestData;
import brivanor.system.wallpaper.activity.KeepAliveScreenActivity;
import brivanor.system.wallpaper.battery.BatteryMonitor;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.data.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class ChargingLockScreenTest {

    @Before
    public void bridgeServiceBound() {
        ThemeTestData.bindBridgeService(RuntimeEnvironment.getApplication());
    }

    /**
     * The screen goes off; the screen monitor handles it on its own thread.
     */
    private static List<String> screenOff(Application app) throws InterruptedException {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1000);
        List<String> started = new ArrayList<>();
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            started.add(next.getComponent().getClassName());
        }
        return started;
    }

    /**
     * The monitors are process-wide singletons, and each test has a new Application: they are
     * started again for this one, as the app starts them at launch, unless this app's start made them.
     */
    private static void startMonitors(Application app) throws Exception {
        if (ScreenStateMonitor.getInstance().context == app) {
            return;
        }
        for (Class<?> monitor : new Class<?>[]{ScreenStateMonitor.class, BatteryMonitor.class}) {
            Field instance = monitor.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        ScreenStateMonitor.getInstance();
        BatteryMonitor.getInstance(app);
    }

    @Test
    public void screenOffWhileChargingOpensTheLockScreenWhenTheServerAllowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startMonitors(app);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("status", 2).putExtra("level", 50).putExtra("scale", 100));

        List<String> off = screenOff(app);
        assertEquals(off.toString(), 1, off.size());
        assertEquals(KeepAliveScreenActivity.class.getName(), off.get(0));

        PrefsStore.setString(RemoteConfig.CACHE_KEY, "{\"smlcstw\":true}");
        List<String> allowed = screenOff(app);
        assertEquals(allowed.toString(), true, allowed.contains(PandaLockScreenActivity.class.getName()));

        // A call is on: the lock screen stays away.
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setMode(AudioManager.MODE_IN_CALL);
        assertEquals(false, screenOff(app).contains(PandaLockScreenActivity.class.getName()));
        audio.setMode(AudioManager.MODE_NORMAL);

        // Closed for good from the lock screen's menu.
        PrefsStore.setBoolean("disable_lock", true);
        assertEquals(false, screenOff(app).contains(PandaLockScreenActivity.class.getName()));
    }
}
