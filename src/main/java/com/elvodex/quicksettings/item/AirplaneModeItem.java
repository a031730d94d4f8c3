/*
 * Airplane-mode tile whose icon follows the on or off state its toggle command reports, queried
 * each time the icon is requested.
 */
package com.elvodex.quicksettings.item;

import android.content.Context;

import com.elvodex.R;
import com.elvodex.toggles.BaseCommand;

public class AirplaneModeItem extends TileItem {

    public AirplaneModeItem(Context context, BaseCommand toggle) {
        super(context, toggle);
    }

    @Override
    protected int getIconResId() {

        return toggle.queryState() ?
                R.drawable.tile_airplane_on : R.drawable.tile_airplane_off;
    }

    @Override
    protected int getTitleResId() {

        return R.string.item_airplane;
    }
}
