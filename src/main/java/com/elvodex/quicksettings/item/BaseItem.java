/*
 * Base for fixed action tiles: no title, an add icon loaded once and cached, and isFixed true.
 * Subclasses supply the click behaviour and a dismiss that closes whatever the click opened.
 */
package com.elvodex.quicksettings.item;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.elvodex.R;

public abstract class BaseItem implements Item {

    private Context context;
    private Drawable icon;

    public BaseItem(Context context) {
        this.context = context;
    }

    @Override
    public String getTitle() {

        return null;
    }

    @Override
    public Drawable getIcon() {

        if (icon == null) {

            icon = context.getResources().getDrawable(R.drawable.icon_add);
        }

        return icon;
    }

    @Override
    public boolean isFixed() {

        return true;
    }

    public abstract void dismiss();
}
