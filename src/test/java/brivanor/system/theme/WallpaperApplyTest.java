package brivanor.system.theme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import julia.color.phone.shine.wallpaper.R;

@RunWith(RobolectricTestRunner.class)
public class WallpaperApplyTest {
    @Test
    public void aDownloadedVideoOpensTheLiveWallpaperChooserForTheVideoService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ThemeTestData.bindBridgeService(app);
        ThemeTestData.load("{\"video\":{\"data\":[{\"themeId\":\"v9\",\"subtype\":2,\"remoteResAddress\":\"vid/v9.mp4\",\"snapShotRemoteAddress\":\"img/v9.jpg\"}]}}");
        // What the downloader leaves behind: the video and its lock marker.
        ThemeItem theme = ThemeManager.getThemeObject("v9");
        File video = ThemeFileHelper.getThemeVideo(theme, app);
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        ThemeManager.lockThemeDownload(app, theme);

        WallpaperPreviewActivity activity = Robolectric.buildActivity(WallpaperPreviewActivity.class,
                new Intent(app, WallpaperPreviewActivity.class).putExtra("theme_id", "v9")).setup().get();
        activity.findViewById(R.id.layout_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("the live service reads the theme from the bridge", "v9",
                app.getSharedPreferences("rpreferences", Context.MODE_PRIVATE).getString("tmp_theme_id", ""));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(app, VideoWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void aPreviewEngineLeavesTheRunningWallpapersVideoPlaying() {
        Application app = RuntimeEnvironment.getApplication();
        ThemeTestData.bindBridgeService(app);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.rec_male),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        VideoWallpaperService service = Robolectric.setupService(VideoWallpaperService.class);
        SurfaceHolder holder = new SurfaceView(app).getHolder();
        WallpaperService.Engine live = service.onCreateEngine();
        live.onSurfaceCreated(holder);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        WallpaperService.Engine preview = service.onCreateEngine();
        preview.onSurfaceCreated(holder);
        preview.onSurfaceDestroyed(holder);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the live wallpaper keeps its player", ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }
}
