/*
 * Lets the owner of the fan menu decide whether items can be deleted and receive the position of
 * the item whose delete icon was tapped.
 */
package com.elvodex.adapter;

public interface MenuItemActionListener {
    boolean canDelete();

    void onDeleteClick(int position);
}
