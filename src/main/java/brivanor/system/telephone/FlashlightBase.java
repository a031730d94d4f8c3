/*
 * Shared contract and Morse timing for both flashlight implementations. With baseDuration 200 ms,
 * a dash is 400 ms, the symbol gap 200 ms and the letter gap 800 ms, and these derived values are
 * fixed at construction.
 */
package brivanor.system.telephone;

import java.util.Map;

public abstract class FlashlightBase
{
  public int baseDuration = 200;
  public int dashDuration = 2 * baseDuration;
  public int symbolGap = baseDuration;
  public int letterGap = 4 * baseDuration;
  public Map<Character, String> morseCodes = new MorseCodeTable(this);
  
  public abstract void killFlashlight();
  
  public abstract void releaseCam();
  
  public abstract void sendSOS(String msg);
  
  public abstract void turnOffTorch();
  
  public abstract void turnOnBlinking();
  
  public abstract void turnTorch(boolean turnOn);
}
