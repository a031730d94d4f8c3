package julia.color.phone.shine.wallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import brivanor.system.theme.AutoChangeActivity;
import brivanor.system.theme.DownloadedThemeActivity;
import brivanor.system.theme.ThemeTestData;
import brivanor.system.theme.UploadMaterialActivity;
import julia.color.phone.shine.wallpaper.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {

    @Before
    public void bridgeServiceBound() {
        ThemeTestData.bindBridgeService(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eachSettingsRowOpensItsScreen() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners", "");
        ThemeMainActivity main = Robolectric.buildActivity(ThemeMainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();

        int[] rows = {R.id.setting_notify_clean, R.id.setting_transparent_wallpaper, R.id.setting_auto_change,
                R.id.setting_downloaded_themes, R.id.setting_upload_material};
        Class<?>[] screens = {NotifyCleanMainActivity.class, TransparentPhoneActivity.class, AutoChangeActivity.class,
                DownloadedThemeActivity.class, UploadMaterialActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get();
            if (i == 0) {
                assertEquals("without notification access the cleaner asks for it first",
                        NotifyCleanIntroActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            } else {
                assertFalse(screens[i].getSimpleName(), screen.isFinishing());
            }
        }
    }
}
