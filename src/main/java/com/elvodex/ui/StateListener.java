package com.elvodex.ui;

/**
 * Notified with two boolean flags when a state changes.
 */
public interface StateListener {

    void onStateChanged(boolean flag, boolean flag1);
}
