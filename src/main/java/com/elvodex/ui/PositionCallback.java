/*
 * Notified with two ints when grid items swap places.
 */
package com.elvodex.ui;

interface PositionCallback {

    void onSwap(int i, int j);
}
