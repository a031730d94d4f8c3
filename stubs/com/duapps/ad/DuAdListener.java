// Stand-in for the DU native ad SDK's ad listener (see DuNativeAd); no ad event ever happens.
package com.duapps.ad;

public interface DuAdListener {
}
