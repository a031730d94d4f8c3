/*
 * The two sides a swipe can be started from.
 */
package com.elvodex.ui;

public enum SwipeSide {
	LEFT,
	RIGHT
}
