package brivanor.system.wallpaper.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Static flag holding the charging state from the most recent broadcast.
 */
public class PowerConnectionReceiver extends BroadcastReceiver
{
  public static boolean charging = false;

  @Override
  public void onReceive(Context context, Intent intent)
  {
    int status = intent.getIntExtra("status", -1);
    // Full (5) counts as charging as well as charging (2).
    charging = (status == 2) || (status == 5);
    intent.getIntExtra("plugged", -1);
  }
}
