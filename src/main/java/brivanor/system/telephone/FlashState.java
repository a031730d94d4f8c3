/*
 * Holds process-wide flashlight settings in static fields that the flashlight classes poll from
 * their timing loops, so a value set on another thread is seen at the next check. The state value
 * gates those loops: 2 lets Morse flash and 0 stops blinking. A positive frequency selects
 * blinking and sets its wait, and the SOS flag keeps the Morse loop repeating.
 */
package brivanor.system.telephone;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class FlashState
{
  private static boolean cameraSupported = true;
  private static AtomicInteger state = new AtomicInteger(0);
  private static AtomicBoolean inBlink = new AtomicBoolean(false);
  private static AtomicInteger frequency = new AtomicInteger(0);
  private static AtomicBoolean sosFlag = new AtomicBoolean(true);
  private static AtomicInteger pendingCount = new AtomicInteger(0);
  private static AtomicBoolean spareFlag = new AtomicBoolean(true);
  
  public static boolean getInBlink()
  {
    return inBlink.get();
  }
  
  public static int getState()
  {
    return state.get();
  }
  
  public static int getiFrequency()
  {
    return frequency.get();
  }
  
  public static boolean isSosFlag()
  {
    return sosFlag.get();
  }
  
  public static boolean isSupportCam()
  {
    return cameraSupported;
  }
  
  public static void setInBlink(boolean value)
  {
    inBlink.set(value);
  }
  
  public static void setIsSupportCam(boolean supported)
  {
    cameraSupported = supported;
  }
  
  public static void setSosFlag(boolean value)
  {
    sosFlag.set(value);
  }
  
  public static void setState(int value)
  {
    state.set(value);
  }
  
  public static void setiFrequency(int value)
  {
    frequency.set(value);
  }
}
