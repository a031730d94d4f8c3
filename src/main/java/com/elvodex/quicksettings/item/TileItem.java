/*
 * Base for tiles backed by a toggle command. Clicking toggles the command, the title and icon come
 * from resource ids that subclasses return, and the tag is the command's key. The icon id is
 * requested on each getIcon call, so the icon reflects the state at that moment.
 */
package com.elvodex.quicksettings.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.elvodex.toggles.BaseCommand;

public abstract class TileItem implements Item {

    protected Context context;

    protected BaseCommand toggle;

    public TileItem(Context context, BaseCommand toggle) {
        this.context = context;
        this.toggle = toggle;
    }

    protected abstract int getTitleResId();

    protected abstract int getIconResId();

    @Override
    public String getTitle() {

        return context.getString(getTitleResId());
    }

    @Override
    public void onClick(View view) {

        toggle.toggle();
    }

    @Override
    public Drawable getIcon() {

        return context.getResources().getDrawable(getIconResId());
    }

    @Override
    public boolean isFixed() {

        return false;
    }

    @Override
    public Object getTag() {

        // ItemFactory caches the item under this key.
        return toggle.getKey();
    }
}
