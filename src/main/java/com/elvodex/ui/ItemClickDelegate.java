/*
 * Forwards item clicks from a CurveGridView to that grid's userItemClickListener, dropping the
 * click while the grid is disabled or when no listener is set.
 */
package com.elvodex.ui;

import android.view.View;
import android.widget.AdapterView;

class ItemClickDelegate implements AdapterView.OnItemClickListener {
	final CurveGridView list;

	ItemClickDelegate(CurveGridView list) {
		this.list = list;
	}

	@Override
	public void onItemClick(final AdapterView parent, final View view, final int pos, final long id) {
		if (this.list.isEnabled() && this.list.userItemClickListener != null) {
			this.list.userItemClickListener.onItemClick(parent, view, pos, id);
		}

	}
}
