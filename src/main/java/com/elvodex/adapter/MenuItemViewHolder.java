/*
 * Caches one fan menu row's views along with whether the row was built for an ad.
 */
package com.elvodex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MenuItemViewHolder {
    final FanMenuAdapter owner;
    public ImageView icon;
    public TextView title;
    public ImageView deleteIcon;
    public ImageView adLabel;
    /**
     * Set when the row is created; FanMenuAdapter never reuses a row for which it is true.
     */
    public boolean isAd;

    MenuItemViewHolder(FanMenuAdapter owner) {
        this.owner = owner;
    }
}
