/*
 * Holds one battery reading: level, charging flag and plug type are set at construction, while
 * scale, temperature and voltage are added through setters that each return this same object so
 * calls can be chained.
 */
package brivanor.system.wallpaper.battery;

public class BatteryStatus
{
  public boolean charging;
  public int level;
  public int plugType;
  public int scale;
  public int temperature;
  public int voltage;

  public BatteryStatus(int level, boolean charging, int plugType)
  {
    this.charging = false;
    this.plugType = -1;
    this.level = level;
    this.charging = charging;
    this.plugType = plugType;
  }

  /**
   * Returns level unchanged, so it is a percentage only when scale is 100.
   */
  public int batteryPercent()
  {
    return this.level;
  }

  public BatteryStatus setScale(int scale)
  {
    this.scale = scale;
    return this;
  }

  public BatteryStatus setTemperature(int temperature)
  {
    this.temperature = temperature;
    return this;
  }

  public BatteryStatus setVoltage(int voltage)
  {
    this.voltage = voltage;
    return this;
  }
}
