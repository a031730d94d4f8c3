/*
 * A type with no methods, passed to NativeAdLoader.loadAd as the load callback.
 */
package com.elvodex.ad;

public interface AdLoadCallback {
}
