package brivanor.system.wallpaper.battery;

import android.content.Context;

import java.util.HashMap;

/**
 * Estimates the time left on the battery from the power profile's average currents (mA) and the
 * parts that a usage profile keeps running.
 */
public class PowerCalculator {
    private final HashMap<String, Double> usage;
    private final PowerStates states;

    public PowerCalculator(Context context, HashMap<String, Double> usage, PowerStates states) {
        this.usage = usage;
        this.states = states;
    }

    private double get(String key) {
        Double value = usage.get(key);
        return value == null ? 0 : value;
    }

    /**
     * The average current of the profile in mA.
     */
    double getAverageCurrent() {
        double current = get("cpu.awake") + get("cpu.speeds" + states.cpuStep);
        if (states.screen > 0) {
            current += get("screen.on") + get("screen.full") * states.screen / 2;
        }
        if (states.radio > 0) {
            // A weaker signal makes the radio scan more.
            current += get("radio.on") + get("radio.scanning") * (4 - states.signalBars) / 4;
        }
        if (states.bluetooth > 0) {
            current += get("bluetooth.on");
        }
        if (states.wifi > 0) {
            current += states.wifi > 1 ? get("wifi.active") : get("wifi.on");
        }
        return current;
    }

    /**
     * {hours, minutes} left at this level of the scale, or a single "-" when there is no estimate
     * (unknown level or no power profile).
     */
    public String[] getAvaiableTimeInHH(int level, int scale) {
        double current = getAverageCurrent();
        double capacity = get("battery.capacity");
        if (level < 0 || scale <= 0 || current <= 0 || capacity <= 0) {
            return new String[]{"-"};
        }
        long minutes = (long) (capacity * level / scale / current * 60);
        return new String[]{String.valueOf(minutes / 60), String.valueOf(minutes % 60)};
    }
}
