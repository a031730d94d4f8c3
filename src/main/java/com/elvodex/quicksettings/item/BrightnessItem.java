/*
 * Brightness tile that maps the command's state level to one of four icons.
 */
package com.elvodex.quicksettings.item;

import android.content.Context;

import com.elvodex.R;
import com.elvodex.toggles.BaseCommand;

public class BrightnessItem extends TileItem {

    public BrightnessItem(Context context, BaseCommand toggle) {
        super(context, toggle);
    }

    @Override
    protected int getIconResId() {

        int iconResId = R.drawable.tile_brightness_auto;
        // 120 is tested first because it would otherwise fall into the high band; then 100 and up
        // shows high, 50 to 99 mid and anything below 50 low, so 75 shows the mid icon.
        int level = toggle.getStateLevel();
        // 120 marks automatic brightness
        if (level == 120) {
            iconResId = R.drawable.tile_brightness_auto;
        } else if (level >= 100) {
            iconResId = R.drawable.tile_brightness_high;
        } else if (level >= 50) {
            iconResId = R.drawable.tile_brightness_mid;
        } else {
            iconResId = R.drawable.tile_brightness_low;
        }

        return iconResId;
    }

    @Override
    protected int getTitleResId() {
        return R.string.item_brightness;
    }
}
