package julia.color.phone.shine.wallpaper.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brivanor.system.theme.ThemeTestData;
import brivanor.system.wallpaper.BusTestData;
import julia.color.phone.shine.wallpaper.activity.ThemeMainActivity;
import julia.color.phone.shine.wallpaper.broadcast.CallingNotificationReceiver;

@RunWith(RobolectricTestRunner.class)
public class ToolbarNotificationTest {

    @Before
    public void bridgeServiceBound() {
        ThemeTestData.bindBridgeService(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theToolbarNotificationOpensTheAppAndItsCloseButtonStopsIt() throws Exception {
        BusTestData.freshMainThreadDelivery();
        Application app = RuntimeEnvironment.getApplication();
        Intent started = null;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(CallingNotificationService.class.getName())) {
                started = intent;
            }
        }
        assertTrue("the app starts the toolbar service at launch", started != null);
        CallingNotificationService service = Robolectric.buildService(CallingNotificationService.class, started).create().get();
        assertEquals(104, shadowOf(service).getLastForegroundNotificationId());

        shadowOf(service).getLastForegroundNotification().contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ThemeMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse("a tap keeps it", shadowOf(service).isStoppedBySelf());

        app.sendBroadcast(new Intent("intent.incall.action.toolbar").setClass(app, CallingNotificationReceiver.class).putExtra("flag", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(service).isStoppedBySelf());

        // Closed for good: the main screen, which keeps it alive when it closes, no longer starts it.
        shadowOf(app).clearStartedServices();
        Robolectric.buildActivity(ThemeMainActivity.class).setup().get().finish();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            assertFalse(CallingNotificationService.class.getName().equals(intent.getComponent().getClassName()));
        }
    }
}
