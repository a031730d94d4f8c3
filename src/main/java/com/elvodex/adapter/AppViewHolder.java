/*
 * Caches one app row's icon, name and edit marker views so the adapter can bind a recycled row
 * without looking them up again.
 */
package com.elvodex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class AppViewHolder {
    final AppListAdapter adapter;
    public ImageView icon;
    public TextView name;
    public ImageView editIcon;

    public AppViewHolder(AppListAdapter adapter) {
        this.adapter = adapter;
    }
}
