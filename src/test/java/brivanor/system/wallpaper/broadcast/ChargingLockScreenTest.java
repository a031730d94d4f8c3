package brivanor.system.wallpaper.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import brivanor.system.theme.PandaLockScreenActivity;
import brivanor.system.wallpaper.activity.KeepAliveScreenActivity;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.data.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class ChargingLockScreenTest {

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

    @Test
    public void screenOffWhileChargingOpensTheLockScreenWhenTheServerAllowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("status", 2).putExtra("level", 50).putExtra("scale", 100));

        List<String> off = screenOff(app);
        assertEquals(off.toString(), 1, off.size());
        assertEquals(KeepAliveScreenActivity.class.getName(), off.get(0));

        PrefsStore.setString(RemoteConfig.CACHE_KEY, "{\"smlcstw\":true}");
        List<String> allowed = screenOff(app);
        assertEquals(allowed.toString(), true, allowed.contains(PandaLockScreenActivity.class.getName()));
    }
}
