package brivanor.system.theme;

import android.app.Activity;
import android.content.IntentFilter;

import java.io.IOException;

/**
 * Builds the 3D wallpaper scene for an activity and rebuilds it when the controller action is
 * broadcast.
 */
public class WallpaperController {
    public static String controllerAction = "brivanor.system.theme.action.UPDATE_WALLPAPER";
    private final Activity activity;
    private final ControllerReceiver receiver;
    WallpaperGame gdx;

    public WallpaperController(Activity activity) {
        this.activity = activity;
        this.receiver = new ControllerReceiver(this);
        activity.registerReceiver(receiver, new IntentFilter(controllerAction));
    }

    /**
     * The scene of the downloaded theme in dir, or the built-in splash scene when dir is null.
     */
    public void initialGDX(String dir) {
        WallpaperConfig config = null;
        if (dir == null) {
            try {
                config = ThemeFileHelper.getFromAssert(activity);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            config = ThemeFileHelper.getFromLocal(dir, activity);
        }
        gdx = new WallpaperGame(activity, config);
    }

    public void destroy() {
        try {
            activity.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
