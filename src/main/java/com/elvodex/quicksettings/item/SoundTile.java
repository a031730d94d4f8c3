/*
 * Supplies the icon and title resources for a sound tile from the toggle's state level; the parent
 * TileItem calls both getters. Level 2 and any level that has no case fall back to the ring-on
 * icon and the item_sound title.
 */
package com.elvodex.quicksettings.item;

import android.content.Context;

import com.elvodex.R;
import com.elvodex.toggles.BaseCommand;

public class SoundTile extends TileItem {

    public SoundTile(Context context, BaseCommand cmd) {
        super(context, cmd);
    }

    // State levels: 1 = vibrate, 2 = ring, 3 = silent
    @Override
    protected int getIconResId() {
        // Ring-on is the starting value, so a level outside 1 to 3 draws the same as level 2.
        int iconResId = R.drawable.tile_ring_on;
        switch (toggle.getStateLevel()) {
            case 2:
                iconResId = R.drawable.tile_ring_on;
                break;
            case 3:
                iconResId = R.drawable.tile_ring_off;
                break;
            case 1:
                iconResId = R.drawable.tile_vibrate_on;
                break;
            default:
                break;
        }
        return iconResId;
    }

    @Override
    protected int getTitleResId() {
        // Titles follow the same level mapping as the icon. For example, level 3 gives
        // item_sound_slient and level 1 gives item_sound_vibrate.
        int iconResId = R.string.item_sound;
        switch (toggle.getStateLevel()) {
            case 2:
                iconResId = R.string.item_sound;
                break;
            case 3:
                iconResId = R.string.item_sound_slient;
                break;
            case 1:
                iconResId = R.string.item_sound_vibrate;
                break;
            default:
                break;
        }
        return iconResId;
    }


}
