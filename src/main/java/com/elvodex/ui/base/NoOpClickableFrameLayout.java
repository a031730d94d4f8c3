/*
 * A concrete ClickableFrameLayout that ignores every click routed to it.
 */
package com.elvodex.ui.base;

import android.content.Context;
import android.view.View;

public class NoOpClickableFrameLayout extends ClickableFrameLayout {
    public NoOpClickableFrameLayout(Context context) {
        super(context);
    }

    @Override
    protected void onContentClick(View view) {
    }
}
