/*
 * GPS tile whose icon shows the on or off image according to the toggle command's current state.
 */
package com.elvodex.quicksettings.item;

import android.content.Context;

import com.elvodex.R;
import com.elvodex.toggles.BaseCommand;

public class GpsItem extends TileItem {

    public GpsItem(Context context, BaseCommand toggle) {
        super(context, toggle);
    }

    @Override
    protected int getIconResId() {

        return toggle.queryState() ?
                R.drawable.tile_gps_on : R.drawable.tile_gps_off;
    }

    @Override
    protected int getTitleResId() {

        return R.string.item_gps;
    }
}
