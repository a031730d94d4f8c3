/*
 * Shows a Mintegral native ad inside an AdBlock slot. The ad comes either from AdCache, which
 * returns the handler and campaign saved by an earlier load, or from a fresh one-ad request whose
 * result arrives in MobivistaAdListener. A successful online load stores the handler and first
 * campaign in AdCache before reporting success. doImpression inflates the layout once and binds
 * either the full native view, with a media area sized from the screen, or the compact banner
 * view. Both bindings fill the title, body, call-to-action, icon and AdChoices from the campaign,
 * register the views with the handler, and swap the result into layoutContainer.
 */
package brivanor.system.wallpaper.ad;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.debug.DebugConfig;
import brivanor.system.wallpaper.helper.SystemUtil;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.AdIconView;
import com.mintegral.msdk.nativex.view.MTGMediaView;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.mintegral.msdk.out.NativeListener;
import com.mintegral.msdk.widget.MTGAdChoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobivistaAd extends BaseAd {
    /**
     * Shared with AdCache: a fresh load stores this handler there, and a cache load takes it back.
     */
    private MtgNativeHandler mNativeHandler;

    private ViewGroup adContainer;
    /**
     * Set by onAdLoaded or cacheLoad; both binding methods read it and expect it to be set.
     */
    private Campaign campaign;

    @Override
    public boolean cacheLoad() {
        if (DebugConfig.debug) Log.d("MONET", "::[AD]::using cache mobvista ad...");

        // Looks up the cache by platform and request id; the entry's nativeAd and extra must be
        // the handler and campaign stored by onAdLoaded.
        CachedAd cachedAd = AdCache.service.getCacheAd(platform, adRequest.generalId());
        mNativeHandler = (MtgNativeHandler) cachedAd.nativeAd;
        campaign = (Campaign) cachedAd.extra;

        // A new listener is attached so later events from the reused handler reach this instance.
        mNativeHandler.setAdListener(new MobivistaAdListener());

        // Success is reported right away, since the campaign is already in hand.
        superOnAdLoaded();
        return true;
    }

    @Override
    public boolean directLoad() {
        if (DebugConfig.debug) Log.d("MONET", "::[AD]::no cached mobvista ad,requesting online...");

        Map<String, Object> paramsMap = MtgNativeHandler.getNativeProperties(adRequest.generalId());
        // Asks the SDK for a single ad for this unit id.
        paramsMap.put("ad_num", 1);

        mNativeHandler = new MtgNativeHandler(paramsMap, context);
        mNativeHandler.setAdListener(new MobivistaAdListener());
        mNativeHandler.setTrackingListener(new MintegralTrackingListener(this));
        mNativeHandler.load();
        // The outcome arrives later in MobivistaAdListener.
        return false;
    }

    @Override
    public void dismiss() {
        adContainer.setVisibility(View.GONE);
    }

    @Override
    public void doImpression() {
        // Inflating only while adContainer is null means repeated calls bind and report the
        // impression once.
        if (adContainer == null) {
            int layout = getLayoutResId();
            adContainer = (ViewGroup) getLayoutInflater().inflate(layout, null);
            bindNativeView();
            superOnAdImpression();
        }

    }

    /**
     * The inflated layout must hold the title, body, call-to-action and layout_fb_image views; the
     * media and icon slots are optional.
     */
    private void bindNativeView() {
        if (isBanner()) {
            bindBannerView();
            return;
        }
        // The remote width margin narrows the media width on both sides and decides the AdChoices
        // right margin below.
        int margin = RemoteConfig.getFacebookWidthMargin(placement, 0);
        TextView nativeAdTitle = adContainer.findViewById(R.id.nativeAdTitle);
        TextView nativeAdBody = adContainer.findViewById(R.id.nativeAdBody);
        View nativeAdCallToAction = adContainer.findViewById(R.id.nativeAdCallToAction);
        FrameLayout layout_fb_image = adContainer.findViewById(R.id.layout_fb_image);

        View nvAdMediaTemp = adContainer.findViewById(R.id.nativeAdMedia);
        // The SDK media view is created either way but is attached only when the layout provides a
        // ViewGroup for it.
        MTGMediaView nvAdMedia = new MTGMediaView(context);
        nvAdMedia.setNativeAd(campaign);
        if (nvAdMediaTemp != null) {
            if (nvAdMediaTemp instanceof ViewGroup) {
                Display display = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);

                // 16:9 media area, capped at a third of the screen height
                int metricsWidth = metrics.widthPixels - adBlock.getZAdRequestConfig().getWidthMargin() - 2 * margin;
                // Example: width 1080 and height 1920 with no margins give min(607.5, 640), so 607
                // pixels before the 2dp trim.
                int height = (int) Math.min(metricsWidth * 9d / 16d, metrics.heightPixels / 3d);
                height -= SystemUtil.dp2Px(2);

                nvAdMediaTemp.getLayoutParams().height = height;
                ((ViewGroup) nvAdMediaTemp).addView(nvAdMedia);
            }
        }

        MTGAdChoice fb_choice = new MTGAdChoice(context);
        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(campaign.getAdchoiceSizeWidth(), campaign.getAdchoiceSizeHeight());
        lParams.gravity = Gravity.RIGHT | Gravity.TOP;
        // With a remote margin set, the AdChoices badge sits flush right; otherwise it gets 8dp.
        if (margin == 0) {
            lParams.rightMargin = SystemUtil.dp2Px(8);
        }
        fb_choice.setLayoutParams(lParams);
        fb_choice.setCampaign(campaign);
        layout_fb_image.addView(fb_choice, lParams);
        nativeAdCallToAction.setVisibility(View.VISIBLE);
        nativeAdTitle.setText(campaign.getAppName());
        nativeAdBody.setText(campaign.getAppDesc());
        if (nativeAdCallToAction instanceof Button) {
            ((Button) nativeAdCallToAction).setText(campaign.getAdCall());
        } else if (nativeAdCallToAction instanceof TextView) {
            ((TextView) nativeAdCallToAction).setText(campaign.getAdCall());
        }

        // The layout's icon placeholder is swapped for a plain ImageView at the parent's first
        // index with the same params, then filled from the campaign icon URL.
        View nativeAdIcon = adContainer.findViewById(R.id.nativeAdIcon);
        ImageView iconView = new ImageView(context);
        if (nativeAdIcon != null) {
            ViewGroup.LayoutParams params = nativeAdIcon.getLayoutParams();
            ViewGroup parent = (ViewGroup) nativeAdIcon.getParent();
            parent.removeView(nativeAdIcon);
            parent.addView(iconView, 0, params);
            // Icon loading errors are printed and swallowed so the rest of the ad still binds.
            try {
                DrawableTypeRequest<Uri> builder
                        = Glide.with(context)
                        .fromUri();

                builder.load(Uri.parse(campaign.getIconUrl()));
                builder.diskCacheStrategy(DiskCacheStrategy.ALL);
                builder.into(iconView);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }


        // These views are handed to the handler along with the container and campaign.
        List<View> deepViews = new ArrayList<>();
        deepViews.add(iconView);
        deepViews.add(nativeAdTitle);
        deepViews.add(nativeAdBody);
        deepViews.add(nvAdMediaTemp);
        deepViews.add(layout_fb_image);
        deepViews.add(adContainer);
        deepViews.add(nativeAdCallToAction);

        mNativeHandler.registerView(adContainer, deepViews, campaign);

        // Replaces whatever the slot showed before and makes it visible.
        layoutContainer.removeAllViews();
        layoutContainer.addView(adContainer);
        layoutContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Compact variant: no media view is used, the icon placeholder, which must be an AdIconView
     * for the cast to hold, is replaced by an ImageView appended at the end of its parent, and
     * only the container is registered.
     */
    private void bindBannerView() {
        TextView nativeAdTitle = adContainer.findViewById(R.id.nativeAdTitle);
        TextView nativeAdBody = adContainer.findViewById(R.id.nativeAdBody);
        View nativeAdCallToAction = adContainer.findViewById(R.id.nativeAdCallToAction);
        AdIconView nativeAdIcon = adContainer.findViewById(R.id.nativeAdIcon);

        ImageView iconView = new ImageView(context);
        if (nativeAdIcon != null) {
            ViewGroup.LayoutParams params = nativeAdIcon.getLayoutParams();
            ViewGroup parent = (ViewGroup) nativeAdIcon.getParent();
            parent.removeView(nativeAdIcon);
            parent.addView(iconView, params);
            try {
                DrawableTypeRequest<Uri> builder
                        = Glide.with(context)
                        .fromUri();

                builder.load(Uri.parse(campaign.getIconUrl()));
                builder.diskCacheStrategy(DiskCacheStrategy.ALL);
                builder.into(iconView);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        FrameLayout layout_fb_image = adContainer.findViewById(R.id.layout_fb_image);
        int margin = RemoteConfig.getFacebookWidthMargin(placement, 0);
        MTGAdChoice fb_choice = new MTGAdChoice(context);
        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(campaign.getAdchoiceSizeWidth(), campaign.getAdchoiceSizeHeight());
        lParams.gravity = Gravity.RIGHT | Gravity.TOP;
        if (margin == 0) {
            lParams.rightMargin = SystemUtil.dp2Px(8);
        }
        fb_choice.setLayoutParams(lParams);
        fb_choice.setCampaign(campaign);
        layout_fb_image.addView(fb_choice, lParams);
        nativeAdCallToAction.setVisibility(View.VISIBLE);
        nativeAdTitle.setText(campaign.getAppName());
        nativeAdBody.setText(campaign.getAppDesc());
        if (nativeAdCallToAction instanceof Button) {
            ((Button) nativeAdCallToAction).setText(campaign.getAdCall());
        } else if (nativeAdCallToAction instanceof TextView) {
            ((TextView) nativeAdCallToAction).setText(campaign.getAdCall());
        }

        mNativeHandler.registerView(adContainer, campaign);

        layoutContainer.removeAllViews();
        if (isBanner()) {
            int h = adBlock.getZAdRequestConfig().getNativeHeight();

            // Width -1 is MATCH_PARENT; a config height of -1 becomes WRAP_CONTENT, otherwise the
            // config's pixel height, 64dp by default, is used.
            layoutContainer.addView(adContainer, new ViewGroup.LayoutParams(
                            -1,
                            h == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : h
                    )
            );
        } else {
            layoutContainer.addView(adContainer);
        }
        layoutContainer.setVisibility(View.VISIBLE);
    }


    /**
     * Receives SDK events for this instance and forwards them to the BaseAd hooks.
     */
    class MobivistaAdListener implements NativeListener.NativeAdListener {

        @Override
        public void onLoggingImpression(int adsourceType) {
            // Reports an impression when the SDK logs one, apart from the report made in
            // doImpression.
            superOnAdImpression();
        }

        @Override
        public void onAdLoaded(List<Campaign> campaigns, int template) {

            // A null or empty list is reported as a failed load and nothing is cached.
            if (campaigns == null || campaigns.isEmpty()) {
                superOnAdLoadFailed();
                return;
            }
            // Only the first campaign is kept, both in the cache entry and on this instance.
            CachedAd cachedAd = new CachedAd();
            cachedAd.platform = platform;
            cachedAd.generalId = adRequest.generalId();
            cachedAd.nativeAd = mNativeHandler;

            if (campaigns != null && !campaigns.isEmpty()) {
                Campaign campaign = campaigns.get(0);
                cachedAd.extra = campaign;
                MobivistaAd.this.campaign = campaign;
            }

            // The handler is cached before success is reported, so a later cacheLoad can reuse it.
            AdCache.service.cacheNativeAd(cachedAd);

            superOnAdLoaded();
        }

        @Override
        public void onAdFramesLoaded(List<Frame> list) {

        }

        @Override
        public void onAdLoadError(String s) {
            // Logged even in non-debug builds, then treated as a failure.
            Log.d("MONET", "onAdLoadError:" + s);
            superOnAdLoadFailed();
        }

        @Override
        public void onAdClick(Campaign campaign) {
            superOnAdClick();
        }
    }
}
