package com.elvodex.ui;

/**
 * Notified as a dragged item moves: whether it is over the trash zone, and whether it was released.
 */
public interface StateListener {

    void onStateChanged(boolean inDragZone, boolean released);
}
