/*
 * A frame layout whose onClick hands every click to onContentClick, which each subclass supplies;
 * it takes effect only where an instance is set as a click listener.
 */
package com.elvodex.ui.base;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ClickableFrameLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Passes the clicked view on unchanged.
     */
    @Override
    public void onClick(View view) {
        onContentClick(view);
    }

    protected abstract void onContentClick(View view);

    protected ClickableFrameLayout(Context context) {
        super(context);
    }
}
