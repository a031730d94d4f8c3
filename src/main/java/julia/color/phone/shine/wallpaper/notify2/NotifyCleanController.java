/*
 * Process-wide singleton with two jobs. It tracks notifications handed to it and decides which
 * ones to block, based on the package names stored in NCLEAN_APP. onNotificationPosted adds each
 * notification to an in-memory list, posts NotificationPostedEvent, and refreshes an ongoing
 * summary notification with id 998. That summary shows how many notifications are held and the
 * icons of up to the first five. It is cancelled when the list is empty.
 */
package julia.color.phone.shine.wallpaper.notify2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.helper.ResourceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import julia.color.phone.shine.wallpaper.R;
import julia.color.phone.shine.wallpaper.activity.NotifyCleanMainActivity;
import julia.color.phone.shine.wallpaper.dao.NCleanDao;
import julia.color.phone.shine.wallpaper.event.NotificationPostedEvent;
import julia.color.phone.shine.wallpaper.model.CleanApp;
import julia.color.phone.shine.wallpaper.util.AppIconLoader;

public class NotifyCleanController {

    /**
     * Created eagerly when the class loads. Its constructor calls getCheckedList, so the first use
     * of the class already opens the database.
     */
    public static final NotifyCleanController INSTANCE = new NotifyCleanController();

    /**
     * Keeps every notification passed to onNotificationPosted, in arrival order. No method of this
     * class removes entries.
     */
    public List<StatusBarNotification> notifications = new ArrayList<>();

    public List<String> checkedPackages = new ArrayList<>();

    private NotifyCleanController() {
        getCheckedList();
    }

    public static NotifyCleanController getController() {
        return INSTANCE;
    }

    /**
     * Returns true only when the notification's package is in checkedPackages as last loaded by
     * getCheckedList. Database changes made after that call are not seen.
     */
    public boolean canBlock(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();
        if (checkedPackages.contains(packageName) //在选中列表 屏蔽消息
                ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads every stored row and replaces checkedPackages with a fresh list, so callers holding
     * the old list do not see the update.
     */
    public List<String> getCheckedList() {
        List<CleanApp> cleanApps = NCleanDao.selectList();
        List<String> packages = new ArrayList<>();
        for (CleanApp cleanApp : cleanApps) {
            packages.add(cleanApp.getPackageName());
        }
        return checkedPackages = packages;
    }

    public List<StatusBarNotification> getNCleanList() {
        return notifications;
    }

    /**
     * The order is: store the notification, tell EventBus subscribers, then redraw the summary
     * with the new count.
     */
    public void onNotificationPosted(StatusBarNotification sbn) {
        notifications.add(sbn);
        EventBus.getDefault().post(new NotificationPostedEvent());
        updateNotification();
    }

    public void updateNotification() {
        Context context = ApplicationLike.getInstance();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        int size = notifications.size();

        // With no held notifications, the summary with id 998 is removed and nothing is built.
        if (size == 0) {
            manager.cancel(998);
            return;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.notification_n_clean);
        // The count is passed into the format string; with 7 held notifications the summary shows
        // that string formatted with 7.
        rv.setTextViewText(R.id.message, String.format(ResourceUtil.getString(R.string.nc_no_clean_notification), size));
        // Only the first five held notifications get icons. For example, with size 3 the first,
        // second and third slots are set and the fourth and fifth keep whatever the layout
        // defines.
        if (size > 0) {
            rv.setImageViewBitmap(R.id.first, AppIconLoader.getAppIconBitmap(notifications.get(0).getPackageName()));
        }
        if (size > 1) {
            rv.setImageViewBitmap(R.id.second, AppIconLoader.getAppIconBitmap(notifications.get(1).getPackageName()));
        }
        if (size > 2) {
            rv.setImageViewBitmap(R.id.third, AppIconLoader.getAppIconBitmap(notifications.get(2).getPackageName()));
        }
        if (size > 3) {
            rv.setImageViewBitmap(R.id.fourth, AppIconLoader.getAppIconBitmap(notifications.get(3).getPackageName()));
        }
        if (size > 4) {
            rv.setImageViewBitmap(R.id.fifth, AppIconLoader.getAppIconBitmap(notifications.get(4).getPackageName()));
        }

        Intent intent = new Intent(context, NotifyCleanMainActivity.class);
        // Request code 998 plus FLAG_UPDATE_CURRENT reuse one PendingIntent across refreshes
        // instead of creating a new one each time.
        PendingIntent pi = PendingIntent.getActivity(context, 998, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContent(rv)
                .setContentIntent(pi)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_MAX)
                .setOngoing(true)
                .setAutoCancel(false)
                .setSmallIcon(R.drawable.icon_notify_toolbar);
        builder.build().flags = Notification.FLAG_ONGOING_EVENT;
        Notification notification = builder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The same channel as the toolbar notification's: Android 8+ drops one without.
            manager.createNotificationChannel(new NotificationChannel(context.getPackageName(), context.getPackageName(), NotificationManager.IMPORTANCE_MIN));
            // Rebuilds the notification with a channel id equal to the package name, the channel
            // created on the line above.
            notification = Notification.Builder.recoverBuilder(context, notification).setChannelId(context.getPackageName()).build();
        }
        // Posting under the same id 998 each time replaces the summary in place rather than adding
        // another notification.
        manager.notify(998, notification);
    }

}
