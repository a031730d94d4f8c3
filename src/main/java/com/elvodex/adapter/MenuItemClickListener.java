/*
 * A delete icon click handler created for one row, which passes that row's position to the
 * adapter's listener.
 */
package com.elvodex.adapter;

import android.view.View;

class MenuItemClickListener implements View.OnClickListener {
    final FanMenuAdapter owner;
    final int position;

    MenuItemClickListener(FanMenuAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener is read when the click happens, so a listener set or cleared after binding
        // still applies, and with none set the click is ignored.
        if (owner.listener != null) {
            owner.listener.onDeleteClick(position);
        }
    }
}
