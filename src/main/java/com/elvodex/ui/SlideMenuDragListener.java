/*
 * Deletes an item from the grid behind adapter 1. It drops the item's tag from FavoriteStore,
 * removes the item from the adapter, then may append mReddotImg. Deletion is allowed only while
 * the middle grid is in edit mode.
 */
package com.elvodex.ui;

import java.util.List;

import com.elvodex.adapter.MenuItemActionListener;
import com.elvodex.util.FavoriteStore;
import com.elvodex.quicksettings.item.BaseItem;
import com.elvodex.quicksettings.item.Item;

class SlideMenuDragListener implements MenuItemActionListener {
	final com.elvodex.ui.SlideMenuView view;

	SlideMenuDragListener(com.elvodex.ui.SlideMenuView view) {
		this.view = view;
	}

	@Override
	public void onDeleteClick(int position) {
		String itemTag = (String) ((Item) this.view.mAllItemGridAdapters[1].getItems().get(position)).getTag();
		// Items whose tag ends with favorite_app_add are never deleted.
		if (itemTag.endsWith("favorite_app_add")) return;
		FavoriteStore.getInstance().removeFavorite(itemTag);
		this.view.mAllItemGridAdapters[1].removeItem(position);
		List items = this.view.mAllItemGridAdapters[1].getItems();
		int size = items.size();
		// mReddotImg is appended when the list is empty, or when it holds 1 to 8 items and the
		// last is not a BaseItem. For example, 5 items ending in a non-BaseItem get it.
		if (size >= 1 && (size >= 9 || items.get(size - 1) instanceof BaseItem)) {
			return;
		}
		this.view.mAllItemGridAdapters[1].addItem(this.view.mReddotImg);
	}

	@Override
	public boolean canDelete() {
		return this.view.mMiddleGrid.isEditModeActive();
	}
}
