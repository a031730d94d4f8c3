/*
 * Holds one ad request as platform name, placement and key; for facebook and admob the String
 * constructor replaces the key with one looked up through RemoteConfig for the placement.
 */
package brivanor.system.wallpaper.ad;

import brivanor.system.wallpaper.commercial.RemoteConfig;

public class AdRequest2{
    private String platform;
    private String placement;
    private Object key;

    /**
     * Stores the key as given; a call whose key has static type String picks the other constructor
     * instead.
     */
    public AdRequest2(String platform, String placement, Object key) {
        this.platform = platform;
        this.placement = placement;
        this.key = key;
    }

    public AdRequest2(String platform, String placement, String key) {
        this.platform = platform;
        this.placement = placement;

        if ("facebook".equals(platform)) {
            this.key = RemoteConfig.getFacebookKey(placement, key);
        } else if ("admob".equals(platform)) {
            this.key = RemoteConfig.getAdmobKey(placement, key);
        } else {
            this.key = key;
        }
    }



    public String adPlatform() {
        return platform;
    }

    /**
     * Unchecked cast to whatever type the caller assigns the result to; a mismatch fails at the
     * caller.
     */
    public <T> T autoId() {
        return (T) key;
    }


    public String generalId() {
        return String.valueOf(key);
    }

    public String placementId() { return placement; }
}
