package brivanor.system.telephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;

import brivanor.system.theme.ThemeTestData;
import brivanor.system.wallpaper.data.PrefsStore;
import quaberel.system.telephone.R;

@RunWith(RobolectricTestRunner.class)
public class CallerScreenThemeTest {
    private DataSource downloadedVideo;
    private DataSource bundledVideo;

    @Before
    public void setUp() {
        ThemeTestData.bindBridgeService(RuntimeEnvironment.getApplication());
        ThemeTestData.load("{\"raltara\":{\"data\":[{\"themeId\":\"call-r1\",\"subtype\":2,"
                + "\"remoteResAddress\":\"vid/r1.mp4\",\"snapShotRemoteAddress\":\"img/r1.jpg\"}]}}");
        downloadedVideo = DataSource.toDataSource(new File(RuntimeEnvironment.getApplication().getFilesDir(), "video_root/call-r1").getPath());
        bundledVideo = DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.rec_male);
        ShadowMediaPlayer.MediaInfo clip = new ShadowMediaPlayer.MediaInfo(1000, 0);
        ShadowMediaPlayer.addMediaInfo(downloadedVideo, clip);
        ShadowMediaPlayer.addMediaInfo(bundledVideo, clip);
    }

    private ActivityController<IncomingCallerUiActivity> screen;
    private IncomingCallerUiActivity activity;
    private MediaPlayer clip;
    private ShadowMediaPlayer player;

    private DataSource playedClip() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncomingCallerUiActivity.class).putExtra("phone_call_number", "555");
        screen = Robolectric.buildActivity(IncomingCallerUiActivity.class, intent).setup();
        activity = screen.get();
        Field field = IncomingCallerUiActivity.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        clip = (MediaPlayer) field.get(activity);
        player = Shadow.extract(clip);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the theme plays", clip.isPlaying());
        return player.getDataSource();
    }

    @Test
    public void onlinePlaysTheCallThemeChosenInThePreview() throws Exception {
        PrefsStore.setString("selected_flash", "online");
        PrefsStore.setString("call_theme_id", "call-r1");
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 14, 0);
        assertEquals(downloadedVideo, playedClip());

        // Muted and unmuted on the call screen, the clip plays at full volume again.
        View sound = activity.findViewById(R.id.sound_iv);
        sound.performClick();
        sound.performClick();
        assertEquals(1.0f, player.getLeftVolume(), 0);

        // Back on screen with the clip paused, the clip starts over on one surface and the old player is freed.
        clip.pause();
        screen.pause().resume().postResume();
        ViewGroup container = activity.findViewById(R.id.layout_surface_container);
        int surfaces = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            surfaces += container.getChildAt(i) instanceof SurfaceView ? 1 : 0;
        }
        assertEquals(1, surfaces);
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void aBuiltInFlashPlaysTheBundledClipAndAnyOtherValueIsAThemeId() throws Exception {
        PrefsStore.setString("selected_flash", "iphone");
        PrefsStore.setString("call_theme_id", "call-r1");
        assertEquals(bundledVideo, playedClip());

        PrefsStore.setString("selected_flash", "call-r1");
        PrefsStore.setString("call_theme_id", "");
        assertEquals(downloadedVideo, playedClip());
    }
}
