package julia.color.phone.shine.wallpaper.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.time.Duration;

import brivanor.system.theme.ThemeTestData;
import brivanor.system.wallpaper.data.PrefsStore;
import julia.color.phone.shine.wallpaper.R;
import julia.color.phone.shine.wallpaper.activity.NotifyCleanMainActivity;
import julia.color.phone.shine.wallpaper.activity.WallpaperResultActivity;
import julia.color.phone.shine.wallpaper.dao.NCleanDao;
import julia.color.phone.shine.wallpaper.model.CleanApp;
import julia.color.phone.shine.wallpaper.notify2.NotifyCleanController;

@RunWith(RobolectricTestRunner.class)
public class NotifyCleanTest {

    @Before
    public void bridgeServiceBound() {
        ThemeTestData.bindBridgeService(RuntimeEnvironment.getApplication());
    }

    private static Notification notification(Context context, String title) {
        return new Notification.Builder(context, "chat").setSmallIcon(R.drawable.icon_notify_toolbar)
                .setContentTitle(title).build();
    }

    @Test
    public void notificationsOfCheckedAppsAreCapturedListedAndCleaned() {
        Application app = RuntimeEnvironment.getApplication();
        NCleanDao.updateNCleanApp(new CleanApp("com.example.chat"));
        NotifyCleanController controller = NotifyCleanController.getController();
        controller.getCheckedList();
        controller.notifications.clear();

        NotifyCleanService service = Robolectric.setupService(NotifyCleanService.class);
        ShadowNotificationListenerService listener = shadowOf(service);
        listener.addActiveNotification("com.example.chat", 1, notification(app, "Hi"));
        listener.addActiveNotification("com.example.mail", 2, notification(app, "Mail"));

        PrefsStore.setBoolean("notify_clean_enabled", false);
        service.onNotificationPosted(service.getActiveNotifications()[0], null);
        assertEquals("switched off: nothing is taken", 2, service.getActiveNotifications().length);

        PrefsStore.setBoolean("notify_clean_enabled", true);
        service.onNotificationPosted(service.getActiveNotifications()[0], null);
        StatusBarNotification[] left = service.getActiveNotifications();
        assertEquals(1, left.length);
        assertEquals("com.example.mail", left[0].getPackageName());
        assertEquals(1, controller.getNCleanList().size());

        // The summary opens the cleaner, which lists what it took; cleaning leads to the result screen.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification summary = shadowOf(manager).getNotification(998);
        assertNotNull("the summary has a channel", manager.getNotificationChannel(summary.getChannelId()));
        Intent open = shadowOf(summary.contentIntent).getSavedIntent();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotifyCleanService.class).flattenToString());
        assertEquals(NotifyCleanMainActivity.class.getName(), open.getComponent().getClassName());
        Activity cleaner = Robolectric.buildActivity(NotifyCleanMainActivity.class, open).setup().get();
        ListView list = cleaner.findViewById(R.id.fragment_nclean_applist);
        assertEquals(1, list.getAdapter().getCount());

        cleaner.findViewById(R.id.fragment_nclean_clean).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent result = shadowOf(cleaner).getNextStartedActivity();
        assertEquals(WallpaperResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(WallpaperResultActivity.NCLEAN, result.getIntExtra(WallpaperResultActivity.RESULT_PARAM, 0));
        assertEquals(1, result.getIntExtra(WallpaperResultActivity.NCLEAN_NUM, 0));
        assertNull("the summary goes once the list is cleaned", shadowOf(manager).getNotification(998));

        // The result screen stays readable once its intro animation has run.
        Activity screen = Robolectric.buildActivity(WallpaperResultActivity.class, result).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView count = screen.findViewById(R.id.stat_value);
        assertEquals("1", count.getText().toString());
        assertTrue(count.isShown());
        assertTrue(screen.findViewById(R.id.rate_button).isShown());
    }
}
