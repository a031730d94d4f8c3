/*
 * Subtype that adds no members to Item; AppItem implements it.
 */
package com.elvodex.quicksettings.item;

public interface MarkerItem extends Item {
}
