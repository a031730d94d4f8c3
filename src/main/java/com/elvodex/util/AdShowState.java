package com.elvodex.util;

/**
 * Whether a full-screen ad of the swipe menu is on the screen.
 */
public class AdShowState {
    private static boolean showing;

    public static boolean isShowing() {
        return showing;
    }

    public static void setShowing(boolean isShowing) {
        showing = isShowing;
    }
}
