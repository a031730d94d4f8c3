/*
 * Carries one charging flag, set at construction.
 */
package brivanor.system.wallpaper.battery;

public class ChargingState
{
  public boolean charging;

  public ChargingState(boolean charging)
  {
    this.charging = charging;
  }
}
