/*
 * Performs the work for one screen or cover broadcast that ScreenEventReceiver queued. Screen on,
 * user present and screen off each post an EventBus event. Screen off and user present also update
 * the monitor's shared screenOff flag. Screen off always launches KeepAliveScreenActivity and,
 * while charging, may also launch the charging lock screen. Vendor cover intents update the
 * monitor's coverOpen field instead. Any exception aborts the remaining steps silently.
 */
package brivanor.system.wallpaper.broadcast;

import android.content.Intent;

import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.activity.KeepAliveScreenActivity;
import brivanor.system.wallpaper.battery.BatteryMonitor;
import brivanor.system.wallpaper.broadcast.event.ScreenOffEvent;
import brivanor.system.wallpaper.broadcast.event.ScreenOnEvent;
import brivanor.system.wallpaper.broadcast.event.UserPresentEvent;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.debug.DebugConfig;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.SystemUtil;

import de.greenrobot.event.EventBus;

class ScreenActionTask
  implements Runnable
{
  final Intent intent;
  final ScreenEventReceiver owner;

  ScreenActionTask(ScreenEventReceiver receiver, Intent intent)
  {
    this.owner = receiver;
    this.intent = intent;
  }

  @Override
  public void run()
  {
    try
    {
      String action = this.intent.getAction();
      if ("android.intent.action.SCREEN_ON".equals(action))
      {
        EventBus.getDefault().post(new ScreenOnEvent());
      }
      else if ("android.intent.action.USER_PRESENT".equals(action))
      {
        // The flag is cleared on unlock rather than on screen-on, so it stays true while the
        // keyguard is still showing.
        this.owner.screenMonitor.screenOff.set(false);
        EventBus.getDefault().post(new UserPresentEvent());
      }
      else if ("android.intent.action.SCREEN_OFF".equals(action))
      {
        this.owner.screenMonitor.screenOff.set(true);
        EventBus.getDefault().post(new ScreenOffEvent());
        Intent keepAliveIntent = new Intent(ApplicationLike.getInstance(), KeepAliveScreenActivity.class);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required when starting an activity from
        // the application context.
        keepAliveIntent.setFlags(268435456);
        ApplicationLike.getInstance().startActivity(keepAliveIntent);
        // All three must hold: charging, no active call, and more than 15000 ms since the "qcet"
        // timestamp. With no stored timestamp, the default of 0 makes the time check pass.
        if ((BatteryMonitor.getInstance(this.owner.screenMonitor.context).isCharging())
          && (!SystemUtil.isCalling())
          && (System.currentTimeMillis() - PrefsStore.getLong("qcet", 0L) > 15000L))
        {
          RemoteConfig.getController();
          // If the server has no value for this key, the debug flag decides.
          if (RemoteConfig.getServerConfig("smlcstw", DebugConfig.debug).booleanValue()
            && !PrefsStore.getBoolean("disable_lock", false))
          {
            // The charging lock screen is what the screen shows when it comes back on, unless the
            // user closed it for good from its menu.
            Intent lockIntent = new Intent(ApplicationLike.getInstance(), DeviceUtil.getActivityClazz("SMARTLOCK"));
            lockIntent.setFlags(268435456);
            ApplicationLike.getInstance().startActivity(lockIntent);
          }
        }
      }
      else if (action.equals("com.samsung.cover.OPEN"))
      {
        this.owner.screenMonitor.coverOpen = this.intent.getBooleanExtra("coverOpen", false);
      }
      else if (action.equals("com.samsung.ssrm.COVER_OPEN"))
      {
        this.owner.screenMonitor.coverOpen = this.intent.getBooleanExtra("coverOpen", false);
      }
      else if (action.equals("com.huawei.android.cover.STATE"))
      {
        this.owner.screenMonitor.coverOpen = this.intent.getBooleanExtra("coverOpen", false);
      }
      else if (action.equals("com.lge.android.intent.action.ACCESSORY_COVER_EVENT"))
      {
        // On this LG extra, state 0 counts as open, and a missing extra also reads as 0, meaning
        // open.
        this.owner.screenMonitor.coverOpen = (this.intent.getIntExtra("com.lge.intent.extra.ACCESSORY_COVER_STATE", 0) == 0);
      }
    }
    catch (Exception ignored)
    {
    }
  }
}
