package com.elvodex.drag;

/**
 * An adapter whose items can be dragged to another place.
 */
public interface DragAdapter {
    void swapItems(int from, int to);

    boolean isDraggable(int position);
}
