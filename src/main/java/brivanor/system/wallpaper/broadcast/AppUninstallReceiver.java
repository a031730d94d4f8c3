/*
 * Turns package broadcasts into EventBus events: a replaced package posts an ItemName, a removed
 * one posts an ItemEntry, and an added one posts an ItemInfo. The package name comes from the
 * intent's data string. The removed and added events also carry the REPLACING extra, so
 * subscribers can tell an update from a real install or uninstall.
 */
package brivanor.system.wallpaper.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import brivanor.system.wallpaper.broadcast.event.ItemEntry;
import brivanor.system.wallpaper.broadcast.event.ItemInfo;
import brivanor.system.wallpaper.broadcast.event.ItemName;

import de.greenrobot.event.EventBus;

public class AppUninstallReceiver extends BroadcastReceiver
{
  private void postPackageReplaced(String packageName, Context context)
  {
    ItemName replacedEvent = new ItemName();
    replacedEvent.packageName = packageName;
    EventBus.getDefault().post(replacedEvent);
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    if ("android.intent.action.PACKAGE_REPLACED".equals(intent.getAction()))
    {
      // The data string looks like "package:com.example.app", so element 1 after splitting on ":"
      // is "com.example.app"; a string without a colon would throw.
      postPackageReplaced(intent.getDataString().split(":")[1], context);
    }
    if ("android.intent.action.PACKAGE_REMOVED".equals(intent.getAction()))
    {
      String packageName = intent.getDataString().split(":")[1];
      ItemEntry removedEvent = new ItemEntry(packageName,
        intent.getBooleanExtra("android.intent.extra.REPLACING", false));
      EventBus.getDefault().post(removedEvent);
    }
    if ("android.intent.action.PACKAGE_ADDED".equals(intent.getAction()))
    {
      String packageName = intent.getDataString().split(":")[1];
      ItemInfo addedEvent = new ItemInfo();
      addedEvent.packageName = packageName;
      addedEvent.replacing = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
      EventBus.getDefault().post(addedEvent);
    }
  }
}
