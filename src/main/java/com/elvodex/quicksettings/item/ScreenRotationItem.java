/*
 * Screen-rotation tile whose icon shows the on or off image from the command's state, with its
 * title taken from the rotation string resource.
 */
package com.elvodex.quicksettings.item;

import android.content.Context;

import com.elvodex.R;
import com.elvodex.toggles.BaseCommand;

public class ScreenRotationItem extends TileItem {

    public ScreenRotationItem(Context context, BaseCommand command) {
        super(context, command);
    }

    @Override
    protected int getIconResId() {

        return toggle.queryState() ?
                R.drawable.tile_screen_rotation_on : R.drawable.tile_screen_rotation_off;
    }

    @Override
    protected int getTitleResId() {

        return R.string.item_rotation;
    }
}
