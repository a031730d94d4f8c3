/*
 * Lookup table from SwipeSide ordinal to a switch case number: LEFT maps to 1, RIGHT maps to 2,
 * and any other constant stays 0.
 */
package com.elvodex.ui;

// Switch table for SwipeDirection
class SwipeDirectionSwitchMap {
    static final int $SwitchMap$com$swipe$ui$SwipeDirection[];

    static {
        $SwitchMap$com$swipe$ui$SwipeDirection = new int[SwipeSide.values().length];
        try {
            // NoSuchFieldError is caught so that a missing constant leaves its slot at 0 instead
            // of failing class setup.
            $SwitchMap$com$swipe$ui$SwipeDirection[SwipeSide.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError nosuchfielderror) {
        }
        try {
            $SwitchMap$com$swipe$ui$SwipeDirection[SwipeSide.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError nosuchfielderror1) {
        }
    }
}
