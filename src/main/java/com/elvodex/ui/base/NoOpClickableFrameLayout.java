package com.elvodex.ui.base;

import android.view.View;

/**
 * A clickable layout that ignores every click.
 */
public class NoOpClickableFrameLayout extends ClickableFrameLayout {
    @Override
    protected void onContentClick(View view) {
    }
}
