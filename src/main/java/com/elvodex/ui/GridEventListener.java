/*
 * Declares callbacks for a grid's position among its total pages and for whether it can handle
 * back.
 */
package com.elvodex.ui;

public interface GridEventListener {

    void onPositionChanged(int position, int totalPages);

    boolean canHandleBack();
}
