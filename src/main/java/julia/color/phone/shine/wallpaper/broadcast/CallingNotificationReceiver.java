/*
 * Handles a broadcast in one of two ways, chosen by its integer "flag" extra. Flag 1 posts a
 * FlaggedItem with flagged set on the EventBus and stores the current time in PrefsStore. Any
 * other flag opens an activity from the application context: ThemeMainActivity on a first open,
 * the caller splash screen otherwise. This branch then always posts a FlaggedItem without setting
 * flagged, even if starting the activity fails.
 */
package julia.color.phone.shine.wallpaper.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.telephone.PandaCallerSplashActivity;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.event.FlaggedItem;

import de.greenrobot.event.EventBus;

import julia.color.phone.shine.wallpaper.activity.ThemeMainActivity;

public class CallingNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // A missing extra defaults to 2, so an intent without "flag" takes the activity-launch
        // branch.
        int flag = intent.getIntExtra("flag", 2);
        if (flag == 1) {
            FlaggedItem nItem = new FlaggedItem();
            nItem.flagged = true;
            EventBus.getDefault().post(nItem);
            // Stores the time of this flagged event as epoch milliseconds under "lst_cse_tbla".
            PrefsStore.setLong("lst_cse_tbla", System.currentTimeMillis());
        } else {
            try {
                // An absent preference counts as a first open, which opens ThemeMainActivity
                // instead of the splash.
                boolean isFirstOpen = PrefsStore.getBoolean("xfasfafwe", true);
                Intent intentStartAdActivity;
                if (isFirstOpen) {
                    intentStartAdActivity = new Intent(ApplicationLike.getInstance(), ThemeMainActivity.class);
                } else {
                    intentStartAdActivity = new Intent(ApplicationLike.getInstance(), PandaCallerSplashActivity.class);
                }
                // NEW_TASK is needed because the activity is started from the application context,
                // which has no task of its own.
                intentStartAdActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ApplicationLike.getInstance().startActivity(intentStartAdActivity);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs in finally, so listeners get this event whether the launch succeeded or
                // threw.
                EventBus.getDefault().post(new FlaggedItem());
            }
        }
    }

}
