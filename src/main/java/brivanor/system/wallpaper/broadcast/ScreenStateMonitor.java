/*
 * Keeps a single monitor that registers receivers for screen on/off, user present and several
 * vendor flip-cover intents, plus a home-key receiver. The registration is done once, from the
 * private constructor. The screenOff and coverOpen fields hold the last state reported by those
 * broadcasts, as written by ScreenActionTask.
 */
package brivanor.system.wallpaper.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import brivanor.system.wallpaper.ApplicationLike;

import java.util.concurrent.atomic.AtomicBoolean;

public class ScreenStateMonitor
{
  private static ScreenStateMonitor instance;
  /**
   * Assumed open until a cover broadcast says otherwise.
   */
  boolean coverOpen = true;
  private boolean registered = false;
  /**
   * Set from queued ScreenActionTask runs, not from the thread that registered the receivers.
   */
  AtomicBoolean screenOff = new AtomicBoolean();
  private final BroadcastReceiver screenReceiver = new ScreenEventReceiver(
    this);
  /**
   * The Application context is used, so the registrations are tied to the app process rather than
   * to any activity.
   */
  Context context = ApplicationLike.getInstance();

  private ScreenStateMonitor()
  {
    this.coverOpen = true;
    this.registered = false;
    registerReceivers();
  }

  /**
   * Creates the monitor lazily with no locking; the first call performs the receiver registration.
   */
  public static ScreenStateMonitor getInstance()
  {
    if (instance != null)
      return instance;
    instance = new ScreenStateMonitor();
    return instance;
  }

  private void registerReceivers()
  {
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.intent.action.SCREEN_ON");
    filter.addAction("android.intent.action.SCREEN_OFF");
    filter.addAction("android.intent.action.USER_PRESENT");
    filter.addAction("com.samsung.cover.OPEN");
    filter.addAction("com.samsung.ssrm.COVER_OPEN");
    filter.addAction("com.huawei.android.cover.STATE");
    filter.addAction("com.lge.android.intent.action.ACCESSORY_COVER_EVENT");
    this.context.registerReceiver(this.screenReceiver, filter);
    HomeKeyBroadcastReceiver homeKeyReceiver = new HomeKeyBroadcastReceiver();
    this.context.registerReceiver(homeKeyReceiver, HomeKeyBroadcastReceiver.getHomeWatcherFilter());
  }
}
