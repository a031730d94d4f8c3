/*
 * Wifi tile whose icon follows toggle.queryState() and whose title is fixed. A click first shows
 * an operating icon and then hands off to the parent's click handling.
 */
package com.elvodex.quicksettings.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elvodex.R;
import com.elvodex.toggles.BaseCommand;

public class WifiTile extends TileItem {

    public WifiTile(Context context, BaseCommand item) {
        super(context, item);
    }

    @Override
    public void onClick(View view) {
        // Swaps in the operating icon at once, so the tap shows feedback before super.onClick
        // runs; this step is skipped when the view has no image_icon child.
        ImageView iconView = view.findViewById(R.id.image_icon);
        if (iconView != null) {
            iconView.setImageResource(R.drawable.tile_wifi_operate);
        }
        super.onClick(view);
    }

    @Override
    protected int getIconResId() {
        boolean state = toggle.queryState();
        return state ? R.drawable.tile_wifi_on : R.drawable.tile_wifi_off;
    }

    @Override
    protected int getTitleResId() {
        return R.string.item_wlan;
    }


}
