package brivanor.system.wallpaper.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * One ad of one platform, loaded for an AdBlock: from AdCache when it holds one for the request,
 * else online. Subclasses report back through the superOn* methods.
 */
public abstract class BaseAd {
    protected String platform;
    protected String placement;
    protected AdRequest2 adRequest;
    protected Context context;
    protected AdBlock adBlock;
    protected ViewGroup layoutContainer;
    protected ViewGroup viewRoot;
    protected int priority;

    public abstract boolean cacheLoad();

    public abstract boolean directLoad();

    public abstract void dismiss();

    public abstract void doImpression();

    public void load() {
        if (AdCache.getService().getCacheAd(platform, adRequest.generalId(), false) != null) {
            adBlock.getZAdRequestConfig().fromCache = true;
            cacheLoad();
        } else {
            adBlock.getZAdRequestConfig().fromCache = false;
            directLoad();
        }
    }

    public void setLayoutContainer(ViewGroup layoutContainer) {
        this.layoutContainer = layoutContainer;
    }

    public void setViewRoot(ViewGroup viewRoot) {
        this.viewRoot = viewRoot;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setAdRequestPriority(int priority) {
        this.priority = priority;
    }

    public int getAdRequestPriority() {
        return priority;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setAdBlock(AdBlock adBlock) {
        this.adBlock = adBlock;
    }

    public void setAdRequest(AdRequest2 adRequest) {
        this.adRequest = adRequest;
        this.platform = adRequest.adPlatform();
    }

    protected int getLayoutResId() {
        return adBlock.getZAdRequestConfig().getLayoutResId();
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    protected boolean isBanner() {
        return adBlock.isBanner();
    }

    protected void superOnAdLoaded() {
        adBlock.getZAdRequestConfig().onAdLoaded(platform);
        adBlock.requestImpression(this);
    }

    protected void superOnAdLoadFailed() {
        adBlock.getZAdRequestConfig().onAdLoadFailed(platform);
        adBlock.onLoadFailed(this);
    }

    protected void superOnAdImpression() {
        adBlock.getZAdRequestConfig().onAdImpression(platform);
    }

    protected void superOnAdClick() {
        adBlock.getZAdRequestConfig().onAdClick(platform);
    }
}
