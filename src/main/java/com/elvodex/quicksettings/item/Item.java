/*
 * Contract every quick-settings tile meets: title, icon, click action, fixed flag and identifying
 * tag.
 */
package com.elvodex.quicksettings.item;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface Item {

    public String getTitle();

    public void onClick(View view);

    public Drawable getIcon();

    public boolean isFixed();

    public Object getTag();
}
