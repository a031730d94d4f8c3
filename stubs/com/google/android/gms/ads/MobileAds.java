// Stand-in for the Google Mobile Ads SDK, whose ad service cannot be reached here: it only keeps
// the app id it is started with.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static String applicationId;

    public static void initialize(Context context, String appId) {
        applicationId = appId;
    }
}
