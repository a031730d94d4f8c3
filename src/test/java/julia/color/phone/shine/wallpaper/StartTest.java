package julia.color.phone.shine.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import brivanor.system.theme.ThemeTestData;
import julia.color.phone.shine.wallpaper.activity.PermissionDialog;
import julia.color.phone.shine.wallpaper.activity.ThemeMainActivity;
import localserver.StaticFileServer;

/**
 * Starts the program as Android does: the Application from the manifest, then the launcher
 * activity, until the splash hands over. Prints the screen in front with its texts and writes a
 * picture of it to target/start-screen.png. The theme server stand-in serves a small catalogue.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherOpensTheMainScreenOnTheCallFlashPage() throws Exception {
        File root = Files.createTempDirectory("theme-server").toFile();
        File catalogue = new File(root, "themes/config.json");
        catalogue.getParentFile().mkdirs();
        Files.write(catalogue.toPath(), ("{\"nature\":{\"data\":[{\"themeId\":\"n1\",\"subtype\":1,"
                + "\"remoteResAddress\":\"img/n1.jpg\",\"snapShotRemoteAddress\":\"img/n1.jpg\"}]},"
                + "\"raltara\":{\"data\":[{\"themeId\":\"r1\",\"subtype\":2,"
                + "\"remoteResAddress\":\"vid/r1.mp4\",\"snapShotRemoteAddress\":\"img/r1.jpg\"}]}}").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(root, "themes/config.json.version").toPath(), "1".getBytes(StandardCharsets.UTF_8));
        StaticFileServer server = StaticFileServer.start(root, 18321);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The user allows the phone state and drawing over other apps when asked.
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            ShadowSettings.setCanDrawOverlays(true);
            ThemeTestData.bindBridgeService(app);

            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertTrue("the splash hands over", splash.isFinishing());

            Intent next = shadowOf(app).getNextStartedActivity();
            Activity front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            List<String> texts = new ArrayList<>();
            collectTexts(front.getWindow().getDecorView(), texts);
            System.out.println("In front: " + front.getClass().getName());
            System.out.println("Texts: " + texts);
            writeScreen(front, new File("target/start-screen.png"));

            assertEquals(ThemeMainActivity.class, front.getClass());
            assertEquals(0, ((ViewPager) front.findViewById(R.id.viewpager)).getCurrentItem());
            assertTrue(texts.toString(), texts.contains("Call flash") && texts.contains("Wallpaper") && texts.contains("Settings"));
            assertTrue(texts.toString(), texts.contains("Caller screen"));

            // The top bar's permission button opens the permission tips.
            front.findViewById(R.id.layout_permission).performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionDialog);
        } finally {
            server.stop();
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void writeScreen(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
    }
}
