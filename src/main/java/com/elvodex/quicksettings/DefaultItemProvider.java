/*
 * Builds the fixed set of system toggle tiles. The constructor decides once which tag names to
 * include, based on camera hardware, a system camera app and granted permissions, and getItems
 * turns each name into an item through one shared ItemFactory. Because the factory caches items,
 * repeated getItems calls return the same instances.
 */
package com.elvodex.quicksettings;

import android.content.Context;
import android.text.TextUtils;

import com.elvodex.SwipeManager;
import com.elvodex.quicksettings.item.Item;

import java.util.ArrayList;
import java.util.List;

public class DefaultItemProvider implements ItemProvider {

    /**
     * Tag names in display order; each must be a tag ItemFactory can build.
     */
    private List itemNames = new ArrayList();

    private ItemFactory factory;

    private Context context;

    public DefaultItemProvider() {
        this.factory = new ItemFactory(SwipeManager.getInstance().getContext());
        context = SwipeManager.getInstance().getContext();
        addDefaultItemNames();
    }

    private void addDefaultItemNames() {
        itemNames.add("screen_rotation");

        itemNames.add("wifi");
        itemNames.add("mobile_data");


        // The camera tile appears only when a system app answers the image-capture intent.
        if (factory.hasCamera()) {


            if (!TextUtils.isEmpty(ItemFactory.findSystemCameraPackage(context))) {

                itemNames.add("camera");
            }
            // With camera permission the flashlight takes the gps slot.
            if (factory.hasPermission("android.permission.CAMERA")) {

                itemNames.add("flashlight");
            } else {

                itemNames.add("gps");
            }
        } else {

            itemNames.add("gps");
        }


        // Both Bluetooth permissions must be granted for the tile to be added.
        if (factory.hasPermission("android.permission.BLUETOOTH")
                && factory.hasPermission("android.permission.BLUETOOTH_ADMIN")) {

            itemNames.add("bluetooth");
        }


        itemNames.add("sound");


        itemNames.add("brightness");

        itemNames.add("air_plane");
    }


    @Override
    public List getItems() {

        List items = new ArrayList();

        for (int i = 0; i < itemNames.size(); i++) {

            Item item = factory.getItem((String) itemNames.get(i));
            // Names for which the factory yields no item are skipped.
            if (item != null) {
                items.add(item);
            }
        }

        return items;
    }
}
