/*
 * Message handler that does normal dispatch, then reads LocationManager2's provider, skipping the
 * read while start has not yet created the instance.
 */
package com.calsalin.weather.location;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

final class LocationHandler extends Handler {

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        if (LocationManager2.getInstance() == null) {
            return;
        }
        if (TextUtils.isEmpty(LocationManager2.getInstance().provider)) {
        }
    }
}
