/*
 * SwipeMainLayout that lets its owner watch the back key. A dispatched back-key event first calls
 * the registered Handler.Callback and then goes through normal dispatch.
 */
package com.elvodex.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class MySwipeMainLayout extends SwipeMainLayout {

    private Handler.Callback keyBackCallback;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Matches every back-key event, so both the press and the release fire the callback. The
        // callback's return value is ignored, and the event is still dispatched.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyBackCallback != null) {
                // A null Message is passed, so the callback must not read it.
                keyBackCallback.handleMessage(null);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Passing null removes the callback.
     */
    public void setKeyBackCallback(Handler.Callback keyBackCallback) {
        this.keyBackCallback = keyBackCallback;
    }

    public MySwipeMainLayout(Context context) {
        super(context);
    }

    public MySwipeMainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySwipeMainLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MySwipeMainLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

}
