package brivanor.system.wallpaper.battery;

/**
 * What a usage profile keeps running: the screen (0 off, 1 dim, 2 full), the CPU speed step,
 * the radio (0 off, 1 on), Bluetooth (0 off, 1 on), the signal strength in bars (0..4) and Wi-Fi
 * (0 off, 1 on, 3 active).
 */
public class PowerStates {
    final int profile;
    final int screen;
    final int cpuStep;
    final int radio;
    final int bluetooth;
    final int signalBars;
    final int wifi;

    public PowerStates(int profile, int screen, int cpuStep, int radio, int bluetooth, int signalBars, int wifi) {
        this.profile = profile;
        this.screen = screen;
        this.cpuStep = cpuStep;
        this.radio = radio;
        this.bluetooth = bluetooth;
        this.signalBars = signalBars;
        this.wifi = wifi;
    }
}
