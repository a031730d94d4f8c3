package com.elvodex.toggles;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.elvodex.BrightnessChangeActivity;
import com.elvodex.util.AdSettings2;

/**
 * Screen brightness: a toggle steps automatic, low, medium, high, automatic. Levels are percent,
 * with 120 standing for automatic.
 */
public class WindowHelper extends BaseCommand {
    static final int AUTO = 120;
    private static final int[] STEPS = {AUTO, 20, 60, 100};
    ContentResolver resolver;
    int level;

    public WindowHelper(Context ctx) {
        super(ctx);
        resolver = context.getContentResolver();
        supported = true;
        refreshState();
    }

    /**
     * Reads the brightness setting into level.
     */
    void refreshState() {
        if (Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            level = AUTO;
        } else {
            level = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255) * 100 / 255;
        }
        enabled = level > 0;
    }

    @Override
    public int getStateLevel() {
        return level;
    }

    @Override
    public void setListener(CommandListener listener) {
        this.listener = listener;
        new BrightnessObserver(this, new Handler(Looper.getMainLooper())).registerObserver();
    }

    /**
     * Stores the level in the system settings, then applies it to a short-lived window, since the
     * setting alone changes the screen only later.
     */
    private void applyLevel(int newLevel) {
        if (!AdSettings2.canWriteSettings(context)) {
            context.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, newLevel == AUTO
                ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        if (newLevel != AUTO) {
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, newLevel * 255 / 100);
        }
        level = newLevel;
        context.startActivity(new Intent(context, BrightnessChangeActivity.class)
                .putExtra("brightness_index", newLevel).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void applyState(boolean enable) {
        applyLevel(enable ? 100 : 20);
    }

    @Override
    public boolean queryState() {
        refreshState();
        return enabled;
    }

    @Override
    public String getKey() {
        return "brightness";
    }

    @Override
    public void toggle() {
        refreshState();
        // The step the level is at (the highest one at or below it), then the next step.
        int current = 0;
        if (level != AUTO) {
            current = 1;
            for (int i = 2; i < STEPS.length; i++) {
                if (level >= STEPS[i]) {
                    current = i;
                }
            }
        }
        applyLevel(STEPS[(current + 1) % STEPS.length]);
    }

    /**
     * Sets the window's brightness to a level (percent, or AUTO for the system's own).
     */
    public static void setBrightness(Window window, int level) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = level == AUTO ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : Math.max(level, 1) / 100f;
        window.setAttributes(params);
    }
}
