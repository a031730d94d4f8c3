package ad;

import brivanor.system.wallpaper.ad.AdCache;

/**
 * The ad cache that the weather screen shares with the rest of the app.
 */
public class AdCacheManager {
    private static final AdCacheManager instance = new AdCacheManager();
    private final AdCache cache = AdCache.getService();

    public static AdCacheManager getInstance() {
        return instance;
    }
}
