/*
 * Runs onClick on the item at the clicked position, read from the adapter at this listener's index
 * in mAllItemGridAdapters.
 */
package com.elvodex.ui;

import android.view.View;
import android.widget.AdapterView;

import com.elvodex.quicksettings.item.BaseItem;
import com.elvodex.quicksettings.item.Item;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final SlideMenuView view;

	private int index;

	public ItemClickListener(SlideMenuView view, int index) {
		this.view = view;
		this.index = index;
	}

	@Override
	public void onItemClick(AdapterView parent, View itemView, int i, long id) {
		Item item = (Item) this.view.mAllItemGridAdapters[this.index].getItems().get(i);
		// While the current grid is in edit mode, only BaseItem entries still respond to a tap.
		if (!this.view.mCurrentGrid.isEditModeActive() || item instanceof BaseItem) {
			item.onClick(itemView);
		}
	}
}
