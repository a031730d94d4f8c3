package julia.color.phone.shine.wallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Camera;
import android.service.wallpaper.WallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;

import brivanor.system.theme.ThemeTestData;
import julia.color.phone.shine.wallpaper.R;
import julia.color.phone.shine.wallpaper.service.TransparentScreenWallpaperService;

@RunWith(RobolectricTestRunner.class)
public class TransparentWallpaperTest {

    @Before
    public void bridgeServiceBound() {
        ThemeTestData.bindBridgeService(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theCameraWallpaperIsChosenThenShowsTheBackCameraWhileVisible() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TransparentPhoneActivity activity = Robolectric.buildActivity(TransparentPhoneActivity.class).setup().get();
        activity.findViewById(R.id.transparent_theme_preview).performClick();

        // With the permission held the picker opens at once; the permission request that follows is left aside.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        if (!"android.service.wallpaper.CHANGE_LIVE_WALLPAPER".equals(picker.intent.getAction())) {
            picker = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.intent.getAction());
        assertEquals(new ComponentName(activity, TransparentScreenWallpaperService.class),
                picker.intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, null);
        assertEquals(101, shadowOf(activity).getNextStartedActivity().getIntExtra("RESULT_PARAM", 0));
        assertTrue(activity.isFinishing());

        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        WallpaperService.Engine engine = Robolectric.setupService(TransparentScreenWallpaperService.class).onCreateEngine();
        engine.onVisibilityChanged(true);
        Field field = engine.getClass().getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(engine);
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(90, shadowOf(camera).getDisplayOrientation());

        engine.onVisibilityChanged(false);
        assertTrue("the camera is given back when the home screen is hidden", shadowOf(camera).isReleased());
        assertNull(field.get(engine));
    }
}
