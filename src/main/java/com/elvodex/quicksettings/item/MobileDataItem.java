/*
 * Mobile-data tile whose icon shows off whenever the device lacks mobile data support and
 * otherwise follows the toggle state.
 */
package com.elvodex.quicksettings.item;

import android.content.Context;

import com.elvodex.R;
import com.elvodex.util.NetworkUtils;
import com.elvodex.toggles.BaseCommand;

public class MobileDataItem extends TileItem {


    public MobileDataItem(Context context, BaseCommand toggle) {
        super(context, toggle);
    }

    @Override
    protected int getIconResId() {

        // Checked first so the toggle is not queried on devices without mobile data.
        if (!NetworkUtils.isMobileDataSupported(context)) {

            return R.drawable.tile_mobile_off;
        }

        return toggle.queryState() ?
                R.drawable.tile_mobile_on : R.drawable.tile_mobile_off;
    }

    @Override
    protected int getTitleResId() {

        return R.string.item_data;
    }
}
