/*
 * Reacts to battery broadcasts by posting a BatteryStatus on EventBus and keeping some
 * per-receiver charging state. A preference, "quick_charging_last_status", works as an edge
 * detector: it is reset to 0 whenever the device is not charging and set to 1 after the first
 * charging broadcast is handled. The receiver then turns the level into a percentage and updates
 * its start-level and timer fields based on the battery status. The fields live on this receiver
 * object, so they persist only as long as the same instance keeps receiving.
 */
package brivanor.system.wallpaper.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;

import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.battery.BatteryInfo;
import brivanor.system.wallpaper.battery.BatteryStatus;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.helper.DeviceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BatteryChargingReceiver extends BroadcastReceiver
{
  private final int chargeThreshold = 150000;
  /**
   * A value of -1 means no start point is recorded; the other long fields use the same marker.
   */
  long chargeStartLevel = -1L;
  long chargeStartTime = -1L;
  long highStartTime = -1L;
  long lastLevelTime = -1L;
  long lowStartTime = -1L;
  private boolean quickCharging = false;
  /**
   * Filled on the first charging edge and reused afterwards.
   */
  private List<String> runningHomePackages = null;
  private int lastQuickChargingStatus = 0;
  private int lastVoltage = 0;
  long trickleStartTime = -1L;

  private List<String> getHomePackages()
  {
    ArrayList homePackages = new ArrayList();
    PackageManager packageManager = ApplicationLike.getInstance().getPackageManager();
    Intent homeIntent = new Intent("android.intent.action.MAIN");
    homeIntent.addCategory("android.intent.category.HOME");
    // Flag 65536 is MATCH_DEFAULT_ONLY; the result lists the package of every activity that can
    // act as the home screen.
    Iterator iterator = packageManager.queryIntentActivities(homeIntent, 65536).iterator();
    while (iterator.hasNext())
    {
      ResolveInfo resolveInfo = (ResolveInfo)iterator.next();
      homePackages.add(resolveInfo.activityInfo.packageName);
    }
    return homePackages;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    int voltage = intent.getIntExtra("voltage", 0);
    int level = intent.getIntExtra("level", 0);
    int status = intent.getIntExtra("status", -1);
    int scale = intent.getIntExtra("scale", -1);
    // The extra is in tenths of a degree Celsius, and integer division drops the fraction, so 287
    // becomes 28.
    int temperature = intent.getIntExtra("temperature", 0) / 10;
    // Charging and full both count as charging.
    boolean charging = (status == BatteryManager.BATTERY_STATUS_CHARGING) || (status == BatteryManager.BATTERY_STATUS_FULL);
    int plugged = intent.getIntExtra("plugged", -1);
    String action = intent.getAction();
    if ("android.intent.action.BATTERY_CHANGED".equals(action))
    {
      // Posted only for battery broadcasts, since other intents such as CLOSE_SYSTEM_DIALOGS carry
      // no battery extras.
      EventBus.getDefault().post(new BatteryStatus(level, charging, plugged).setVoltage(voltage).setScale(scale).setTemperature(temperature));
      ApplicationLike.getInstance();
      this.lastQuickChargingStatus = PrefsStore.getInt("quick_charging_last_status", 0);
      this.lastVoltage = intent.getIntExtra("voltage", 0);
      if (!charging)
      {
        PrefsStore.setInt("quick_charging_last_status", 0);
      }
      else if (this.lastQuickChargingStatus == 0)
      {
        boolean allowed = PrefsStore.getBoolean("qcarg", true);
        if (this.runningHomePackages == null)
          this.runningHomePackages = getHomePackages();
        try
        {
          if (allowed && PrefsStore.getBoolean("qceabl", true))
          {
            System.currentTimeMillis();
            PrefsStore.getLong("qcet", 0L);
            BatteryInfo.getInstance();
            // These early returns skip both setting the status to 1 and the status switch below,
            // so the edge check runs again on the next broadcast.
            if (BatteryInfo.availBatteryPercent() == 0)
              return;
            if (DeviceUtil.isNewUser())
              return;
            RemoteConfig.getController();
            RemoteConfig.getServerConfig("smlcstw", true).booleanValue();
          }
        }
        catch (Exception ignored)
        {
        }
        // Reached after the checks above, including when one of them throws, because the catch
        // swallows the exception.
        PrefsStore.setInt("quick_charging_last_status", 1);
      }
      // For example, level 90 with scale 200 gives 45; a missing scale extra gives -1 and a
      // negative result, and a scale of 0 would throw ArithmeticException.
      long percent = level * 100 / scale;
      long now = System.currentTimeMillis();
      // The status is read again with UNKNOWN as the default, so a missing extra takes the reset
      // branch.
      switch (intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN))
      {
      case BatteryManager.BATTERY_STATUS_CHARGING:
        // Charging clears only the start level and leaves the timer fields unchanged.
        this.chargeStartLevel = -1L;
        break;
      // Not charging records the start level and time once until another status resets them.
      case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
        this.lowStartTime = -1L;
        if (this.chargeStartLevel == -1L)
        {
          this.chargeStartLevel = percent;
          this.chargeStartTime = now;
        }
        this.highStartTime = -1L;
        break;
      case BatteryManager.BATTERY_STATUS_UNKNOWN:
      case BatteryManager.BATTERY_STATUS_DISCHARGING:
      case BatteryManager.BATTERY_STATUS_FULL:
        this.lowStartTime = -1L;
        this.chargeStartLevel = -1L;
        this.highStartTime = -1L;
        break;
      default:
        break;
      }
    }
    else if (action.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS"))
    {
      String reason = intent.getStringExtra("reason");
      if (reason != null)
        reason.equals("homekey");
    }
  }
}
