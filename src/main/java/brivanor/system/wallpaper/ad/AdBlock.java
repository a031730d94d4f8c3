/*
 * Manages one ad slot: it keeps an ordered queue of platform requests, loads one platform ad at a
 * time, and decides which loaded ad may be shown. setReadyRequestList filters the requests by
 * remote switches and builds the queue, and it must run before startLoading. startLoading first
 * tries a cached ad and otherwise pops the queue head and passes it to loadAd, which builds the
 * matching BaseAd and tags it with an increasing priority. requestImpression shows an ad only if
 * it was requested before every other ad that asked to be shown, and onLoadFailed moves on to the
 * next queued request while none has asked. AdRequestConfig supplies layout settings, receives
 * click, load and impression events, and holds a back reference to the block set by
 * setZAdRequestConfig.
 */
package brivanor.system.wallpaper.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.debug.DebugConfig;
import brivanor.system.wallpaper.helper.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class AdBlock {
    /**
     * PreloadAdBlock sets this; when true, loadAd attaches no layout container to the ads it
     * creates.
     */
    public boolean preload;
    AdRequestConfig config;
    /**
     * True only for blocks made with the protected constructor, such as PreloadAdBlock, so
     * requestImpression returns before any ad is recorded or shown.
     */
    private boolean ignoreImpressions;
    /**
     * Remaining queue of platform requests; null until setReadyRequestList runs, and startLoading
     * removes entries from the front as it consumes them.
     */
    private List<AdRequest2> adRequests;
    /**
     * Every ad that has asked for an impression, in asking order, including ones that were not
     * shown; while it is empty, a load failure moves on to the next request.
     */
    public List<BaseAd> ads = new ArrayList<>();
    private Context context;

    /**
     * Next priority to assign; loadAd hands out 0, 1, 2 and so on, so a lower number means an
     * earlier request.
     */
    public int requestCounter;
    private ViewGroup rootView;
    private ViewGroup adRoot;

    /**
     * When true, a click reported to the config starts another load.
     */
    private boolean autoRefreshOnClick = true;

    private boolean banner;

    private String lastError;
    private Integer delayClickRate = -1;
    private boolean iconCircle;
    private boolean randomHit;

    public int getDelayClickRate() {
        return delayClickRate;
    }

    public boolean getIconCircle() {
        return iconCircle;
    }

    public AdRequestConfig getZAdRequestConfig() {
        return config;
    }

    public List<AdRequest2> getads() {
        return adRequests;
    }

    public boolean isBanner() {
        return banner;
    }

    /**
     * Moves on to the next queued platform only while no ad has asked to be shown; the failed ad
     * itself is not used.
     */
    public void onLoadFailed(BaseAd baseAd) {
        if (ads.isEmpty()) {
            startLoading();
        }
    }

    public void requestImpression(BaseAd baseAd) {
        if (ignoreImpressions) {
            return;
        }

        final int p = baseAd.getAdRequestPriority();
        // The ad is recorded before the check, so it stays in ads even when it loses.
        ads.add(baseAd);
        // Example: an ad with priority 1 arrives while ads holds priority 0; 0 is not greater than
        // 1, so hit becomes false and the new ad stays hidden. If ads held priority 2 instead,
        // that ad would be dismissed and the new one shown.
        boolean hit = true;
        // An ad requested earlier keeps its place; ads requested later are dismissed.
        for (BaseAd it : ads) {
            if (it == null || baseAd.equals(it)) {
                continue;
            }
            if (it.getAdRequestPriority() > p) {
                it.dismiss();
            } else {
                hit = false;
                break;
            }
        }
        if (hit) {
            baseAd.doImpression();
        } else {
            if (DebugConfig.debug) Log.d("MONET", "[AD]::ignore impression:" + baseAd.platform);
        }
    }

    /**
     * Used for view-less blocks: application context, no root views, and impressions ignored.
     */
    protected AdBlock() {
        context = ApplicationLike.getInstance();
        ignoreImpressions = true;
    }

    /**
     * The view must be a ViewGroup containing layout_ad_root; taps on that root go to the config's
     * onAdBackgroundClicked.
     */
    public AdBlock(View view, AdRequestConfig config) {
        this.context = view.getContext();
        this.rootView = (ViewGroup) view;
        this.adRoot = view.findViewById(R.id.layout_ad_root);

        setZAdRequestConfig(config);
        adRoot.setOnClickListener(new BackgroundClickListener(this));
    }

    public void setAutoRefreshOnClick(boolean b) {
        this.autoRefreshOnClick = b;
    }

    public void setBanner(boolean v) {
        banner = v;
    }

    public void setDelayClickRate(Integer rate) {
        delayClickRate = rate;
    }

    public void setIconCircle() {
        this.iconCircle = true;
    }

    public void setRandomHit(boolean randomHit) {
        this.randomHit = randomHit;
    }

    /**
     * Rebuilds the queue from scratch, keeping only facebook, mobivista, inmobi and admob entries
     * whose remote switch is on; facebook and admob default to on, the other two to off. Any other
     * platform is dropped here, even one that loadAd can build.
     */
    public void setReadyRequestList(List<AdRequest2> requestList) {
        adRequests = new ArrayList<>();

        for (AdRequest2 it : requestList) {
            String p = it.adPlatform();
            if (it.adPlatform().equals("facebook") && RemoteConfig.getServerConfig("glb_fab_enad", true)) {
                addAdRequest(adRequests, it, p);
            } else if (p.equals("mobivista") && RemoteConfig.getServerConfig("glb_mvb_enad", false)) {
                addAdRequest(adRequests, it, p);
            } else if (p.equals("inmobi") && RemoteConfig.getServerConfig("glb_imb_enad", false)) {
                addAdRequest(adRequests, it, p);
            } else if (p.equals("admob") && RemoteConfig.getServerConfig("glb_adm_enad", true)) {
                addAdRequest(adRequests, it, p);
            }
        }
    }

    /**
     * Binds the config back to this block so its callbacks can reach the queue and the settings.
     */
    public void setZAdRequestConfig(AdRequestConfig config) {
        this.config = config;
        this.config.setZNatvieAdRequest(this);
    }

    /**
     * Must follow setReadyRequestList. A cached ad for any queued request is used without removing
     * that request from the queue.
     */
    public void startLoading() {
        if (adRequests.isEmpty()) {
            return;
        }
        if (AdCache.getService().isAdAvailable(adRequests)) {
            AdRequest2 adRequest2 = AdCache.getService().getCacheAd(adRequests);
            if (adRequest2 != null) {
                loadAd(adRequest2);
                return;
            }
        }

        // At most one platform is requested per call.
        int max = 2;
        int c = 0;
        // Runs only while no ad has asked to be shown, so while ads holds an entry, a reload such
        // as one after a click can only take the cache path. Trace: the first pass makes c 1,
        // which is not above 1, and loads; a second pass makes c 2 and breaks.
        while (ads.isEmpty() && !adRequests.isEmpty()) {
            c++;
            if (c > (max - 1)) {
                break;
            }
            AdRequest2 adRequest2;
            // The head is removed under the list's lock, then loaded outside it.
            synchronized (adRequests) {
                adRequest2 = adRequests.remove(0);
            }
            loadAd(adRequest2);
        }
    }

    // The server-chosen secondary platform goes right after the first entry.
    private void addAdRequest(List<AdRequest2> adRequests, AdRequest2 adRequest, String p) {
        // Example: with [facebook] queued and secd_pfm naming admob, an admob entry gives
        // [facebook, admob], and later entries append after it; into an empty list the secondary
        // platform simply goes first.
        if ((p).equals(RemoteConfig.getServerConfig("secd_pfm", "")) && (!adRequests.isEmpty())) {
            adRequests.add(1, adRequest);
        }else {
            adRequests.add(adRequest);
        }
    }

    /**
     * Creates the platform's ad object, wires it to this block and its request, and starts it
     * loading; for any other platform name nothing is created. The priority is the value of
     * requestCounter before the increment.
     */
    private void loadAd(AdRequest2 adRequest) {
        if (DebugConfig.debug)
            Log.d("MONET", "[AD]::try load " + adRequest.adPlatform() + "," + adRequest.generalId());

        BaseAd baseAd;
        switch (adRequest.adPlatform()) {
            case "facebook":
                baseAd = new AdViewHolder();
                break;
            case "admob":
                baseAd = new AdmobNativeAd();
                break;
            case "dap":
                baseAd = new EmptyAd();
                break;
            case "mobivista":
                baseAd = new MobivistaAd();
                break;
            case "inmobi":
                baseAd = new InmobiAd();
                break;
            default:
                return;
        }

        // Preload blocks have no adRoot, so only a block that shows ads gives them a container.
        if (!preload) {
            baseAd.setLayoutContainer((ViewGroup) adRoot.findViewById(R.id.advert_content_wrapper));
        }
        baseAd.setViewRoot(rootView);
        baseAd.setPlacement(adRequest.placementId());
        baseAd.setAdRequestPriority(requestCounter++);
        baseAd.setContext(context);
        baseAd.setAdBlock(this);
        baseAd.setAdRequest(adRequest);

        baseAd.load();
    }

    /**
     * Per-slot settings and event hooks; the defaults mean no custom layout, no width margin and a
     * 64dp native height, and subclasses override what they need.
     */
    public static abstract class AdRequestConfig {
        protected AdBlock adBlock;
        public boolean fromCache;

        public boolean isFullscreen() {
            return false;
        }

        public int getLayoutResId() {
            return -1;
        }

        public int getAdmobLayoutResId() {
            return -1;
        }

        public int getWidthMargin() {
            return 0;
        }
        public int isBlankClickable() {
            return -1;
        }

        public int getNativeHeight() {
            return SystemUtil.dp2Px(64);
        }

        /**
         * Checks the remaining queue, not the original list: true when it is empty or when its
         * last entry is this platform.
         */
        public boolean isLastPlatForm(String platform) {
            List<AdRequest2> adRequest2s = adBlock.getads();
            if (!adRequest2s.isEmpty()) {
                return adRequest2s.get(adRequest2s.size() - 1).adPlatform().equals(platform);
            }
            return true;
        }

        public void onAdBackgroundClicked() {
            if (DebugConfig.debug) Log.d("MONET", "[AD]::onAdBackgroundClicked");
        }

        public void onAdClick(String platform) {
            if (DebugConfig.debug) Log.d("MONET", "[AD]::clicked->" + platform);
            // Reads the block's private flag directly, which works because this class is nested in
            // AdBlock.
            if (adBlock.autoRefreshOnClick) {
                adBlock.startLoading();
            }
        }

        public void onAdImpression(String platform) {
            if (DebugConfig.debug) Log.d("MONET", "[AD]::doImpression->" + platform);
        }

        /**
         * Outside debug builds both load hooks do nothing; in preload mode the platform name goes
         * into lastError whether the load failed or succeeded.
         */
        public void onAdLoadFailed(String platform) {
            if (DebugConfig.debug) {
                if (adBlock.preload) {
                    adBlock.lastError = platform;
                    if (DebugConfig.debug) Log.d("MONET", "[AD]::preload->failed " + platform);
                } else {
                    Log.d("MONET", "[AD]::load failed->" + platform);
                }
            }
        }

        public void onAdLoaded(String platform) {
            if (DebugConfig.debug) {
                if (adBlock.preload) {
                    adBlock.lastError = platform;
                    if (DebugConfig.debug) Log.d("MONET", "[AD]::preload->OK " + platform);
                } else {
                    if (fromCache) {
                        Log.d("MONET", "[AD]::loaded from cache->" + platform);
                    } else {
                        Log.d("MONET", "[AD]::loaded->" + platform);
                    }
                }
            }

        }

        public void setZNatvieAdRequest(AdBlock nativeAdRequest) {
            adBlock = nativeAdRequest;
        }

    }

}
