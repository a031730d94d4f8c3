package brivanor.system.wallpaper.ad;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loaded native ads kept for the next request of the same platform and id; each is used once.
 */
public class AdCache {
    public static AdCache service = new AdCache();

    private final Map<String, CachedAd> ads = new HashMap<String, CachedAd>();

    public static AdCache getService() {
        return service;
    }

    public synchronized boolean isAdAvailable(List<AdRequest2> requests) {
        return getCacheAd(requests) != null;
    }

    /**
     * The first request that has a cached ad, or null.
     */
    public synchronized AdRequest2 getCacheAd(List<AdRequest2> requests) {
        for (AdRequest2 request : requests) {
            if (ads.containsKey(key(request.adPlatform(), request.generalId()))) {
                return request;
            }
        }
        return null;
    }

    /**
     * Takes the cached ad out of the cache.
     */
    public synchronized CachedAd getCacheAd(String platform, String generalId) {
        return getCacheAd(platform, generalId, true);
    }

    synchronized CachedAd getCacheAd(String platform, String generalId, boolean remove) {
        String key = key(platform, generalId);
        return remove ? ads.remove(key) : ads.get(key);
    }

    public synchronized void cacheNativeAd(CachedAd cachedAd) {
        ads.put(key(cachedAd.platform, cachedAd.generalId), cachedAd);
    }

    private static String key(String platform, String generalId) {
        return platform + "/" + generalId;
    }
}
