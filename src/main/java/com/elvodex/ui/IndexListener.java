/*
 * Callback for either one selected index or a range given by two ints.
 */
package com.elvodex.ui;

public interface IndexListener {

    void onIndexSelected(int i);

    void onIndexRangeSelected(int i, int j);
}
