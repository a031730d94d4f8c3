// Stand-in for the DU native ad SDK's click callback (see DuNativeAd); no ad is ever clicked.
package com.duapps.ad;

public interface DuClickCallback {
}
