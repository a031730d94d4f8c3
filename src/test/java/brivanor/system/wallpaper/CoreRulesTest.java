package brivanor.system.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brivanor.system.theme.ThemeTestData;
import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.ad.AdRequest2;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.helper.DeviceUtil;
import julia.color.phone.shine.wallpaper.activity.ThemeMainActivity;
import julia.color.phone.shine.wallpaper.activity.WallpaperResultActivity;
import julia.color.phone.shine.wallpaper.service.CallingNotificationService;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Before
    public void bridgeServiceBound() {
        ThemeTestData.bindBridgeService(RuntimeEnvironment.getApplication());
    }

    @Test
    public void onceFlagsAndCountersAreKeptPerKey() {
        assertTrue(PrefsStore.getOnceBoolean("splash"));
        assertFalse(PrefsStore.getOnceBoolean("splash"));
        assertTrue(PrefsStore.getOnceBoolean("other"));

        assertEquals(0, PrefsStore.getAndIncrease("counter"));
        assertEquals(1, PrefsStore.getAndIncrease("counter"));
        assertEquals(2, PrefsStore.getInt("counter", 0));
    }

    @Test
    public void remoteConfigAnswersFromTheCacheElseTheDefault() {
        assertEquals(Integer.valueOf(5), RemoteConfig.getServerConfig("smlck_dly_h", 5));
        assertTrue(RemoteConfig.getServerConfig("glb_fab_enad", true));

        PrefsStore.setString(RemoteConfig.CACHE_KEY, "{\"smlck_dly_h\":8,\"glb_fab_enad\":false,\"secd_pfm\":\"admob\"}");
        assertEquals(Integer.valueOf(8), RemoteConfig.getServerConfig("smlck_dly_h", 5));
        assertFalse(RemoteConfig.getServerConfig("glb_fab_enad", true));
        assertEquals("admob", RemoteConfig.getServerConfig("secd_pfm", ""));
        assertEquals("dflt", RemoteConfig.getServerConfig("absent", "dflt"));

        PrefsStore.setString(RemoteConfig.CACHE_KEY, "not json");
        assertEquals(Integer.valueOf(5), RemoteConfig.getServerConfig("smlck_dly_h", 5));
    }

    @Test
    public void screensRegisteredByTheApplicationAreFoundByKey() {
        assertEquals(ThemeMainActivity.class, DeviceUtil.getActivityClazz("MAIN"));
        assertEquals(WallpaperResultActivity.class, DeviceUtil.getActivityClazz("RST"));
        assertEquals(CallingNotificationService.class, DeviceUtil.getActivityClazz("FOREGROUND"));
        assertNull(DeviceUtil.getActivityClazz("UNKNOWN"));
    }

    @Test
    public void waterfallTriesEnabledPlatformsInOrderAndFallsThroughWhenNothingFills() {
        PrefsStore.setString(RemoteConfig.CACHE_KEY, "{\"secd_pfm\":\"admob\",\"glb_imb_enad\":true}");
        FrameLayout root = new FrameLayout(ApplicationLike.getInstance());
        FrameLayout adRoot = new FrameLayout(root.getContext());
        adRoot.setId(R.id.layout_ad_root);
        LinearLayout wrapper = new LinearLayout(root.getContext());
        wrapper.setId(R.id.advert_content_wrapper);
        adRoot.addView(wrapper);
        root.addView(adRoot);
        final List<String> failed = new ArrayList<>();
        AdBlock adBlock = new AdBlock(root, new AdBlock.AdRequestConfig() {
            @Override
            public void onAdLoadFailed(String platform) {
                failed.add(platform);
            }
        });
        adBlock.setReadyRequestList(Arrays.asList(
                new AdRequest2("facebook", "P", "fb"),
                new AdRequest2("inmobi", "P", "im"),
                new AdRequest2("mopub", "P", "mp"),
                new AdRequest2("mobivista", "P", "mv"),
                new AdRequest2("admob", "P", "am"),
                new AdRequest2("dap", "P", "dp")));
        adBlock.startLoading();

        assertEquals(Arrays.asList("facebook", "admob", "inmobi"), failed);
        assertTrue(adBlock.ads.isEmpty());
        assertEquals(View.VISIBLE, wrapper.getVisibility());
    }
}
