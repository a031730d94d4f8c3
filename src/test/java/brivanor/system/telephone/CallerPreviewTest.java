package brivanor.system.telephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import brivanor.system.theme.ThemeManager;
import brivanor.system.theme.ThemeTestData;
import brivanor.system.wallpaper.BusTestData;
import brivanor.system.wallpaper.data.PrefsStore;
import julia.color.phone.shine.wallpaper.activity.WallpaperResultActivity;
import localserver.StaticFileServer;
import quaberel.system.telephone.R;

@RunWith(RobolectricTestRunner.class)
public class CallerPreviewTest {

    @Test
    public void aCallThemeIsDownloadedThenSetAsTheCallerScreen() throws Exception {
        String catalogue = "{\"raltara\":{\"data\":[{\"themeId\":\"c1\",\"subtype\":2,"
                + "\"remoteResAddress\":\"vid/c1.mp4\",\"snapShotRemoteAddress\":\"img/c1.jpg\"}]}}";
        BusTestData.freshMainThreadDelivery();
        File root = Files.createTempDirectory("theme-server").toFile();
        File video = new File(root, "media/vid/c1.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), "c1-video".getBytes());
        new File(root, "themes").mkdirs();
        Files.write(new File(root, "themes/config.json").toPath(), catalogue.getBytes());
        StaticFileServer server = StaticFileServer.start(root, 18321);
        try {
            Application app = RuntimeEnvironment.getApplication();
            ThemeTestData.bindBridgeService(app);
            ThemeTestData.load(catalogue);
            ActivityController<CallerPreviewActivity> preview = Robolectric.buildActivity(CallerPreviewActivity.class,
                    new Intent(app, CallerPreviewActivity.class).putExtra("theme_id", "c1")).setup();
            CallerPreviewActivity activity = preview.get();
            TextView action = activity.findViewById(R.id.tv_download);
            String setText = app.getString(R.string.set_as_caller_screen);

            activity.findViewById(R.id.layout_download).performClick();
            long deadline = System.currentTimeMillis() + 20000;
            // The download's thread marks it finished just after the screen shows "Set".
            while ((!setText.equals(action.getText().toString()) || ThemeManager.isThemeDownloading(ThemeManager.getThemeObject("c1")))
                    && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertEquals(setText, action.getText().toString());
            assertEquals("c1-video", new String(Files.readAllBytes(new File(app.getFilesDir(), "video_root/c1").toPath())));

            // With the flash on, the clip the preview plays once downloaded blinks the LED until the preview is left.
            PrefsStore.setBoolean("call_flash_enabled", true);
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(app.getFilesDir(), "video_root/c1").getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
            SurfaceView videoView = activity.findViewById(R.id.video_view);
            for (SurfaceHolder.Callback callback : shadowOf(videoView).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(videoView.getHolder());
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(CallStateTest.waitFor(true));

            activity.findViewById(R.id.layout_download).performClick();
            assertEquals("c1", PrefsStore.getString("call_theme_id", ""));
            assertEquals("online", PrefsStore.getString("selected_flash", ""));
            Intent result = shadowOf(activity).getNextStartedActivity();
            assertEquals(102, result.getIntExtra("RESULT_PARAM", 0));
            assertTrue(activity.isFinishing());
            preview.pause().stop().destroy();
            assertTrue("leaving the preview ends the blink", CallStateTest.waitFor(false));

            // Back from the result screen leads to the wizard, whose switch turns the caller screen on.
            Activity resultScreen = Robolectric.buildActivity(WallpaperResultActivity.class, result).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            resultScreen.onBackPressed();
            Intent wizardIntent = shadowOf(resultScreen).getNextStartedActivity();
            assertEquals(CallerScreenMainActivity.class.getName(), wizardIntent.getComponent().getClassName());
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
            ShadowSettings.setCanDrawOverlays(true);
            CallerScreenMainActivity wizard = Robolectric.buildActivity(CallerScreenMainActivity.class, wizardIntent).setup().get();
            assertTrue("the call theme tabs show", wizard.findViewById(R.id.tab_layout).isShown());
            assertTrue("one title bar: the fragment's Back, the wizard's switch",
                    wizard.findViewById(R.id.layout_back_arrow).isShown() && !wizard.findViewById(R.id.layout_return).isShown() && wizard.switchIcon.isShown());
            assertFalse(PrefsStore.getBoolean("caller_screen_enabled", false));
            wizard.switchIcon.performClick();
            ShadowActivity.IntentForResult dialer = shadowOf(wizard).getNextStartedActivityForResult();
            assertEquals(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER, dialer.intent.getAction());
            shadowOf(wizard).receiveResult(dialer.intent, Activity.RESULT_OK, null);
            assertTrue(PrefsStore.getBoolean("caller_screen_enabled", false));
            assertEquals("online", PrefsStore.getString("selected_flash", ""));
            wizard.switchIcon.performClick();
            assertFalse("a second tap turns it off", PrefsStore.getBoolean("caller_screen_enabled", true));
        } finally {
            server.stop();
        }
    }
}
