package com.elvodex.ui;

/**
 * Takes the back key of the menu window; true when it has used it.
 */
public interface BackPressHandler {
    boolean handleBackPressed();
}
