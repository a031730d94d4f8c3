/*
 * Links a NativeAdLoader with the caller's AdLoadCallback and is set as the native ad's listener;
 * it declares no members beyond these two fields.
 */
package com.elvodex.ad;

import com.duapps.ad.DuAdListener;

class NativeAdListenerAdapter implements DuAdListener {
    final NativeAdLoader owner;
    final AdLoadCallback callback;

    NativeAdListenerAdapter(NativeAdLoader owner, AdLoadCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
