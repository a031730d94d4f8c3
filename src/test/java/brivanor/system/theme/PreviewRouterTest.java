package brivanor.system.theme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.data.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class PreviewRouterTest {

    private static String openedFor(String themeId) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ThemeManager.tryShowPreview(activity, ThemeManager.getThemeObject(themeId));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(themeId, intent.getStringExtra("theme_id"));
        return intent.getComponent().getShortClassName();
    }

    @Test
    public void remoteFlagsPickThePreviewScreen() {
        ThemeTestData.bindBridgeService(RuntimeEnvironment.getApplication());
        ThemeTestData.load("{\"nature\":{\"data\":["
                + "{\"themeId\":\"flat\",\"subtype\":1,\"remoteResAddress\":\"a.jpg\",\"snapShotRemoteAddress\":\"a.jpg\"},"
                + "{\"themeId\":\"tall\",\"subtype\":1,\"portrait\":true,\"remoteResAddress\":\"b.jpg\",\"snapShotRemoteAddress\":\"b.jpg\"},"
                + "{\"themeId\":\"deep\",\"subtype\":3,\"remoteResAddress\":\"c.zip\",\"snapShotRemoteAddress\":\"c.jpg\"}]}}");

        assertEquals("brivanor.system.theme.WallpaperPreviewActivity", openedFor("flat"));
        assertEquals("3d themes", "brivanor.system.theme.GDXPreviewActivity", openedFor("deep"));

        PrefsStore.setString(RemoteConfig.CACHE_KEY, "{\"skp_prev_sts\":false}");
        assertEquals("brivanor.system.theme.PortraitThemeActivity", openedFor("tall"));
        assertEquals("brivanor.system.theme.ThemeListActivity", openedFor("flat"));

        PrefsStore.setString(RemoteConfig.CACHE_KEY, "{\"shw_dprevs_rt\":100}");
        assertEquals("download first, for every theme", "brivanor.system.theme.WallpaperDownloadPreviewActivity", openedFor("deep"));
    }
}
