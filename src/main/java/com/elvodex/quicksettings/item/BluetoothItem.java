/*
 * Bluetooth tile whose icon follows its toggle state. A click first swaps the tile's icon to an
 * in-progress image and then toggles, so the tile shows a working image while the toggle runs.
 */
package com.elvodex.quicksettings.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elvodex.R;
import com.elvodex.toggles.BaseCommand;

public class BluetoothItem extends TileItem {

    public BluetoothItem(Context context, BaseCommand toggle) {
        super(context, toggle);
    }

    @Override
    public void onClick(View view) {

        ImageView imageView = view.findViewById(R.id.image_icon);
        // A view without an image_icon child is left as it is, and the toggle still runs.
        if (imageView != null) {

            imageView.setImageResource(R.drawable.tile_bluetooth_operate);
        }

        super.onClick(view);
    }

    @Override
    protected int getIconResId() {

        return toggle.queryState() ?
                R.drawable.tile_bluetooth_on : R.drawable.tile_bluetooth_off;
    }

    @Override
    protected int getTitleResId() {

        return R.string.item_bluetooth;
    }
}
