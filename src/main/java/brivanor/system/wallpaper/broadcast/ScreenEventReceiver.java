/*
 * Receives screen and cover broadcasts and hands each one to TaskExecutor.scheduleInQueue as a
 * ScreenActionTask, so onReceive itself does no handling. The task reaches the shared monitor
 * through this receiver's screenMonitor field.
 */
package brivanor.system.wallpaper.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import brivanor.system.wallpaper.thread.TaskExecutor;

class ScreenEventReceiver extends BroadcastReceiver
{
  final ScreenStateMonitor screenMonitor;

  ScreenEventReceiver(ScreenStateMonitor monitor)
  {
    this.screenMonitor = monitor;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    TaskExecutor.scheduleInQueue(new ScreenActionTask(this, intent));
  }
}
