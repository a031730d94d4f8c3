/*
 * Estimates how many hours and minutes the battery would last in several usage scenarios, such as
 * standby, Wi-Fi, video, audio, GPS and mobile data. The constructor first reads per-component
 * power draws from Android's internal PowerProfile class by reflection into usageByKey. It then
 * reads the current level and scale and builds one BatteryBean per scenario, each estimated
 * through a PowerCalculator configured with that scenario's PowerStates. Finally it registers a
 * signal-strength listener and a Bluetooth receiver. The beans are rebuilt from scratch on every
 * updateData call, and callers read them back through the slot-based getters.
 */
package brivanor.system.wallpaper.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.helper.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BatteryUsageManager
{
  /**
   * Single shared instance; it is created by the first getInstance call.
   */
  private static BatteryUsageManager instance;
  /**
   * Holds -1 until a sticky battery broadcast has been read; these values are passed unchanged to
   * every PowerCalculator estimate.
   */
  int level = -1;
  PhoneStateListener phoneStateListener = new SignalStrengthListener(
    this);
  private List<String> profileKeys;
  int scale = -1;
  /**
   * Starts true and is only cleared in registerListeners, which runs after the constructor's first
   * updateData, so the first build always includes the 2g and 3g beans.
   */
  private boolean simAvailable = true;
  private TelephonyManager telephonyManager;
  BroadcastReceiver bluetoothReceiver = new BluetoothReceiver(this);
  private Context context = ApplicationLike.getInstance()
    .getApplicationContext();
  /**
   * Keyed by slot: 1 standby, 2 Wi-Fi, 3 video, 4 audio, 5 GPS, 6 2g, 7 3g. The getters below
   * depend on these slot numbers.
   */
  public SparseArray<BatteryBean> beans = new SparseArray();
  /**
   * Maps a power-profile key to its draw value; it stays empty if the PowerProfile lookup fails.
   */
  private HashMap<String, Double> usageByKey;

  private BatteryUsageManager()
  {
    // The order matters: the estimates in updateData read usageByKey, so the power profile must be
    // loaded first.
    loadBatteryUsage();
    updateData();
    registerListeners();
  }

  // Reads the power draw of each profile key from the system power profile.
  private void loadBatteryUsage()
  {
    initProfileKeys();
    this.usageByKey = new HashMap();
    Object powerProfile;
    Iterator<String> iterator;
    try
    {
      // Uses reflection because PowerProfile is not public API; any failure here leaves usageByKey
      // empty and ends the load.
      powerProfile = Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context.class).newInstance(this.context);
      iterator = this.profileKeys.iterator();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return;
    }
    try
    {
      while (iterator.hasNext())
      {
        String key = iterator.next();
        if (powerProfile == null)
          continue;
        try
        {
          int steps = 1;
          if ("cpu.speeds".equals(key))
          {
            try
            {
              // If the step count cannot be read, steps stays 1 and only "cpu.speeds0" is stored;
              // with 3 steps, the keys would be cpu.speeds0 to cpu.speeds2.
              steps = BatteryUtils.getNumSpeedSteps(this.context);
            }
            catch (Exception ignored)
            {
            }
            // One entry per CPU speed step, keyed as "cpu.speeds<step>".
            for (int k = 0; k < steps; k++)
              this.usageByKey.put(key + k, BatteryUtils.getTypeBatteryUsageValue(this.context, key, k));
            continue;
          }
          this.usageByKey.put(key, BatteryUtils.getTypeBatteryUsageValue(this.context, key));
        }
        catch (Exception e)
        {
          // A failure for one key is only logged, and the loop moves on to the next key.
          e.printStackTrace();
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Creates the instance lazily with no locking; that first call also loads the profile, builds
   * the first estimates and registers the listeners.
   */
  public static BatteryUsageManager getInstance()
  {
    if (instance == null)
      instance = new BatteryUsageManager();
    return instance;
  }

  public BatteryBean getStandbyBean()
  {
    return (BatteryBean)this.beans.get(1);
  }

  public BatteryBean getVideoBean()
  {
    return (BatteryBean)this.beans.get(3);
  }

  public BatteryBean getWifiBean()
  {
    return (BatteryBean)this.beans.get(2);
  }

  public void updateData()
  {
    // The estimates start from the battery's current level and scale.
    Intent battery = this.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    if (battery != null)
    {
      this.level = battery.getIntExtra("level", -1);
      this.scale = battery.getIntExtra("scale", -1);
    }
    // Cleared first so that beans dropped on this pass, such as 2g and 3g once no SIM is found, do
    // not linger from an earlier build.
    this.beans.clear();
    BatteryBean standbyBean = new BatteryBean();
    standbyBean.type = 10;
    standbyBean.label = ResourceUtil.getString(R.string.battery_standby);
    standbyBean.iconRes = R.drawable.ico_charge_page_standby;
    computeAvailableTime(standbyBean);
    this.beans.put(1, standbyBean);
    BatteryBean wifiBean = new BatteryBean();
    wifiBean.type = 18;
    wifiBean.label = ResourceUtil.getString(R.string.battery_wifi);
    wifiBean.iconRes = R.drawable.ico_charge_page_wifi;
    computeAvailableTime(wifiBean);
    this.beans.put(2, wifiBean);
    BatteryBean gpsBean = new BatteryBean();
    gpsBean.type = 12;
    gpsBean.label = "gps";
    computeAvailableTime(gpsBean);
    this.beans.put(5, gpsBean);
    BatteryBean audioBean = new BatteryBean();
    audioBean.type = 13;
    audioBean.label = "audio";
    computeAvailableTime(audioBean);
    this.beans.put(4, audioBean);
    BatteryBean videoBean = new BatteryBean();
    videoBean.type = 14;
    videoBean.label = ResourceUtil.getString(R.string.battery_video);
    videoBean.iconRes = R.drawable.ico_charge_page_video;
    computeAvailableTime(videoBean);
    this.beans.put(3, videoBean);
    if (this.simAvailable)
    {
      BatteryBean bean2g = new BatteryBean();
      bean2g.type = 16;
      bean2g.label = "2g";
      computeAvailableTime(bean2g);
      this.beans.put(6, bean2g);
      BatteryBean bean3g = new BatteryBean();
      bean3g.type = 17;
      bean3g.label = "3g";
      computeAvailableTime(bean3g);
      this.beans.put(7, bean3g);
    }
  }

  private void registerListeners()
  {
    this.telephonyManager = ((TelephonyManager)this.context.getSystemService("phone"));
    // SIM state 0 is unknown and 1 is absent; either one means there is no usable SIM.
    if ((this.telephonyManager.getSimState() == 1) || (this.telephonyManager.getSimState() == 0))
      this.simAvailable = false;
    if (this.simAvailable)
      this.telephonyManager.listen(this.phoneStateListener, 256);
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
    filter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
    this.context.registerReceiver(this.bluetoothReceiver, filter);
  }

  private void initProfileKeys()
  {
    this.profileKeys = new ArrayList();
    this.profileKeys.add("dsp.video");
    this.profileKeys.add("screen.on");
    this.profileKeys.add("cpu.active");
    this.profileKeys.add("bluetooth.on");
    this.profileKeys.add("screen.full");
    this.profileKeys.add("wifi.active");
    this.profileKeys.add("wifi.on");
    this.profileKeys.add("cpu.speeds");
    this.profileKeys.add("radio.on");
    this.profileKeys.add("radio.active");
    this.profileKeys.add("cpu.idle");
    this.profileKeys.add("cpu.awake");
    this.profileKeys.add("gps.on");
    this.profileKeys.add("bluetooth.active");
    this.profileKeys.add("dsp.audio");
    this.profileKeys.add("radio.scanning");
    this.profileKeys.add("battery.capacity");
  }

  /**
   * Picks a PowerStates profile by bean type; an unknown type gives no calculator and leaves hours
   * and minutes untouched.
   */
  private void computeAvailableTime(BatteryBean bean)
  {
    PowerCalculator calculator;
    switch (bean.type)
    {
    case 10:
      calculator = new PowerCalculator(this.context, this.usageByKey, new PowerStates(1, 1, 2, 1, 1, 4, 1));
      break;
    case 11:
      calculator = new PowerCalculator(this.context, this.usageByKey, new PowerStates(2, 2, 2, 0, 1, 4, 1));
      break;
    case 12:
      calculator = new PowerCalculator(this.context, this.usageByKey, new PowerStates(3, 0, 2, 1, 0, 4, 1));
      break;
    case 13:
      calculator = new PowerCalculator(this.context, this.usageByKey, new PowerStates(4, 1, 2, 1, 1, 4, 1));
      break;
    case 14:
      calculator = new PowerCalculator(this.context, this.usageByKey, new PowerStates(5, 0, 2, 1, 1, 4, 1));
      break;
    case 16:
      calculator = new PowerCalculator(this.context, this.usageByKey, new PowerStates(7, 1, 2, 1, 1, 0, 1));
      break;
    case 17:
      calculator = new PowerCalculator(this.context, this.usageByKey, new PowerStates(8, 0, 2, 1, 1, 2, 1));
      break;
    case 18:
      calculator = new PowerCalculator(this.context, this.usageByKey, new PowerStates(9, 0, 2, 1, 1, 4, 3));
      break;
    default:
      calculator = null;
      break;
    }
    if (calculator != null)
    {
      String[] availableTime = calculator.getAvaiableTimeInHH(this.level, this.scale);
      // A single-element result carries no hour/minute pair, so the bean keeps its defaults;
      // otherwise element 0 is hours and element 1 is minutes.
      if (availableTime.length != 1)
      {
        bean.hours = Integer.valueOf(availableTime[0]);
        bean.minutes = Integer.valueOf(availableTime[1]);
      }
    }
  }
}
