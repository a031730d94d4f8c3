/*
 * Builds the ordered ad request list for a placement. Placements 6, 101 and 102 each get a
 * facebook request, added only when remote config enables it for that placement's tag (default
 * true), followed by an admob request. Every placement, unknown ids included, ends with the dap
 * and mopub GENR requests.
 */
package julia.color.phone.shine.wallpaper.util;

import brivanor.system.wallpaper.ad.AdRequest2;
import brivanor.system.wallpaper.commercial.RemoteConfig;

import java.util.ArrayList;

public class AdRequestFactory {

    public static ArrayList<AdRequest2> getAdRequests(int placementId) {
        ArrayList<AdRequest2> adRequests = new ArrayList<>();

        if (placementId == 6) {
            if (RemoteConfig.getFacebookEnabled("NCE", true)) {
                adRequests.add(new AdRequest2("facebook", "NCE", "YOUR_FACEBOOK_PLACEMENT_ID"));
            }
            adRequests.add(new AdRequest2("admob", "NCE", "YOUR_ADMOB_AD_UNIT_ID"));
        } else if (placementId == 101) {
            if (RemoteConfig.getFacebookEnabled("WALRST", true)) {
                adRequests.add(new AdRequest2("facebook", "WALRST", "YOUR_FACEBOOK_PLACEMENT_ID"));
            }
            adRequests.add(new AdRequest2("admob", "WALRST", "YOUR_ADMOB_AD_UNIT_ID"));
        } else if (placementId == 102) {
            if (RemoteConfig.getFacebookEnabled("CFR", true)) {
                adRequests.add(new AdRequest2("facebook", "CFR", "YOUR_FACEBOOK_PLACEMENT_ID"));
            }
            adRequests.add(new AdRequest2("admob", "CFR", "YOUR_ADMOB_AD_UNIT_ID"));
        }

        // These two are appended for every id, so an unmatched id such as 7 returns a list of just
        // these two entries.
        adRequests.add(new AdRequest2("dap", "GENR", 165582));
        adRequests.add(new AdRequest2("mopub", "GENR", ""));
        return adRequests;
    }
}
