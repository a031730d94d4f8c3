package com.elvodex.util;

/**
 * Ad placements of the swipe menu.
 */
public class AdConfig {
    public static final int PLACEMENT_ID = 11096;
    public static final int SWIPE_SHAKE = 11097;
    public static int sid;
}
