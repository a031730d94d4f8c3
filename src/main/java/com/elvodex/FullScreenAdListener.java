/*
 * Holds the window manager as the callback that FullScreenWindowManager hands to
 * NativeAdLoader.loadAd.
 */
package com.elvodex;

import com.elvodex.ad.AdLoadCallback;

class FullScreenAdListener implements AdLoadCallback {
    final FullScreenWindowManager owner;

    FullScreenAdListener(FullScreenWindowManager owner) {
        this.owner = owner;
    }
}
