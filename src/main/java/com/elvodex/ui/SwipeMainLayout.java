/*
 * A root layout that offers back presses to an optional BackPressHandler before normal key
 * dispatch.
 */
package com.elvodex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

public class SwipeMainLayout extends FrameLayout {

    private BackPressHandler backPressHandler;

    public SwipeMainLayout(Context context) {
        super(context);
    }

    public SwipeMainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SwipeMainLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Passing null removes the handler.
     */
    public void setBackPressHandler(BackPressHandler backPressHandler) {
        this.backPressHandler = backPressHandler;
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        // Only the first, non-cancelled back ACTION_DOWN is offered to the handler. If the handler
        // returns true, the event is consumed; otherwise, or when no handler is set, the key goes
        // through the usual FrameLayout dispatch. SlideMenuView's handleBackPressed always returns
        // true.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0 && !event.isCanceled()) {
                BackPressHandler handler = this.backPressHandler;
                if (handler != null && handler.handleBackPressed()) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
