/*
 * Reports whether the item at a position in the adapter at index 1 is fixed; a position outside
 * the list gives false.
 */
package com.elvodex.ui;

import java.util.List;

import com.elvodex.quicksettings.item.Item;

class ItemRemovableChecker implements IndexPredicate {
	final SlideMenuView view;

	ItemRemovableChecker(SlideMenuView view) {
		this.view = view;
	}

	@Override
	public boolean accepts(int index) {
		List items = this.view.mAllItemGridAdapters[1].getItems();
		return index >= 0 && index < items.size() ? ((Item) items.get(index)).isFixed() : false;
	}
}
