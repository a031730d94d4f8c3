package com.elvodex.ui;

import android.view.View;
import android.widget.AdapterView;

import com.elvodex.quicksettings.item.BaseItem;
import com.elvodex.quicksettings.item.Item;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final SlideMenuView view;

	ItemLongClickListener(com.elvodex.ui.SlideMenuView view) {
		this.view = view;
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int i, long j) {
		Item item = (Item) this.view.mAllItemGridAdapters[1].getItems().get(i);
		// BaseItem entries can't be dragged. The long press is consumed either way.
		if (!(item instanceof BaseItem)) {
			// Edit mode shows the delete icons while the item is dragged toward the trash.
			this.view.mMiddleGrid.startEditMode(i);
			this.view.mMiddleGrid.startDrag(i);
		}
		return true;
	}
}
