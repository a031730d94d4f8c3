package brivanor.system.telephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import brivanor.system.theme.ThemeTestData;
import brivanor.system.wallpaper.BusTestData;
import brivanor.system.wallpaper.data.PrefsStore;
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
            CallerPreviewActivity activity = Robolectric.buildActivity(CallerPreviewActivity.class,
                    new Intent(app, CallerPreviewActivity.class).putExtra("theme_id", "c1")).setup().get();
            TextView action = activity.findViewById(R.id.tv_download);
            String setText = app.getString(R.string.set_as_caller_screen);

            activity.findViewById(R.id.layout_download).performClick();
            long deadline = System.currentTimeMillis() + 20000;
            while (!setText.equals(action.getText().toString()) && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertEquals(setText, action.getText().toString());
            assertEquals("c1-video", new String(Files.readAllBytes(new File(app.getFilesDir(), "video_root/c1").toPath())));

            activity.findViewById(R.id.layout_download).performClick();
            assertEquals("c1", PrefsStore.getString("call_theme_id", ""));
            assertEquals("online", PrefsStore.getString("selected_flash", ""));
            Intent result = shadowOf(activity).getNextStartedActivity();
            assertEquals(102, result.getIntExtra("RESULT_PARAM", 0));
            assertTrue(activity.isFinishing());
        } finally {
            server.stop();
        }
    }
}
