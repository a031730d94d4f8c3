/*
 * Tracks whether the battery is charging in a static flag that any code can read, and opens
 * BatteryRemainActivity when power is disconnected.
 */
package brivanor.system.wallpaper.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import brivanor.system.wallpaper.activity.BatteryRemainActivity;

public class PowerConnectionReceiver extends BroadcastReceiver
{
  /**
   * Overwritten on every broadcast; a missing status extra reads as -1 and sets it to false.
   */
  public static boolean charging = false;

  @Override
  public void onReceive(Context context, Intent intent)
  {
    int status = intent.getIntExtra("status", -1);
    // A full battery counts as charging too.
    charging = (status == BatteryManager.BATTERY_STATUS_CHARGING) || (status == BatteryManager.BATTERY_STATUS_FULL);
    intent.getIntExtra("plugged", -1);
    if (Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction()))
    {
      // Unplugged: the popup tells how long the battery will last.
      Intent remain = new Intent(context, BatteryRemainActivity.class);
      // Starting an activity from a receiver's Context, which is not an Activity, requires a new
      // task.
      remain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(remain);
    }
  }
}
