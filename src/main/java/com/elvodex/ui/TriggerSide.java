/*
 * Where a trigger window sits: a side strip, a bottom strip or an extra band, on the left or the
 * right.
 */
package com.elvodex.ui;

public enum TriggerSide {
	EnumTriggerSideLeft,
	EnumTriggerSideLeftBottom,
	EnumTriggerSideLeftAdd,
	EnumTriggerSideRight,
	EnumTriggerSideRightBottom,
	EnumTriggerSideRightAdd
}
