/*
 * A notification listener that acts each time any notification is posted, as long as the
 * notify_clean_enabled preference (default true) is on. It scans all active notifications, not
 * just the new one. Each clearable notification that NotifyCleanController says it can block is
 * passed to the controller and then cancelled. onCreate announces the service by posting a
 * NotifyCleanServiceCreatedEvent on the default EventBus.
 */
package julia.color.phone.shine.wallpaper.service;

import android.annotation.SuppressLint;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.event.NotifyCleanServiceCreatedEvent;

import de.greenrobot.event.EventBus;

import julia.color.phone.shine.wallpaper.notify2.NotifyCleanController;

@SuppressLint({"OverrideAbstract"})
public class NotifyCleanService extends NotificationListenerService {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("NotifyCleanService", ":::->onCreate");
        EventBus.getDefault().post(new NotifyCleanServiceCreatedEvent());
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        super.onNotificationPosted(sbn, rankingMap);
        if (!PrefsStore.getBoolean("notify_clean_enabled", true)) {
            return;
        }

        StatusBarNotification[] activeNotifications;
        // Any throwable from getActiveNotifications is replaced by an empty array, so the loop
        // then does nothing.
        try {
            activeNotifications = getActiveNotifications();
        } catch (Throwable e) {
            e.printStackTrace();
            activeNotifications = new StatusBarNotification[0];
        }

        NotifyCleanController controller = NotifyCleanController.getController();
        if (activeNotifications != null) {
            for (StatusBarNotification notification : activeNotifications) {
                if (notification.isClearable() && controller.canBlock(notification)) {
                    NotifyCleanController.getController().onNotificationPosted(notification);
                    // Before Lollipop, cancellation goes by package, tag and id. From Lollipop on,
                    // it goes by the notification key.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        cancelNotification(notification.getPackageName(), notification.getTag(), notification.getId());
                    } else {
                        cancelNotification(notification.getKey());
                    }
                }
            }
        }
    }
}
