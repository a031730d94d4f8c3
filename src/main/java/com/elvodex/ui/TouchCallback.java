/*
 * Invoked with no data when a touch happens; FavoriteCurveGridView calls it for every motion
 * event.
 */
package com.elvodex.ui;

public interface TouchCallback {

    void onTouch();
}
