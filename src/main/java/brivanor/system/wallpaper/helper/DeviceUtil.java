package brivanor.system.wallpaper.helper;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.Random;

import brivanor.system.telephone.RingtonePreparedListener;
import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.data.PrefsStore;

public class DeviceUtil {
    private static final long NEW_USER_MILLIS = 24 * 60 * 60 * 1000L;
    private static final Random random = new Random();

    /**
     * The class that the Application registered under the key (MAIN, SPLASH, RST, ...), or null.
     */
    public static Class<? extends Context> getActivityClazz(String key) {
        return ApplicationLike.getInstance().getRegisteredClass(key);
    }

    /**
     * Draws under a translucent status bar; the view given (a status-bar placeholder, or the
     * screen's root) makes room for the bar.
     */
    public static void setStatusBar(Window window, View statusBarView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (statusBarView == null) {
            return;
        }
        int height = SystemUtil.getStatusBarHeight(window.getContext());
        if (statusBarView instanceof ViewGroup) {
            statusBarView.setPadding(statusBarView.getPaddingLeft(), height, statusBarView.getPaddingRight(), statusBarView.getPaddingBottom());
        } else if (statusBarView.getLayoutParams() != null) {
            statusBarView.getLayoutParams().height = height;
            statusBarView.requestLayout();
        }
    }

    /**
     * As setStatusBar, with dark status-bar icons where the system has them.
     */
    public static void setStatusBarDark(Window window, View statusBarView) {
        setStatusBar(window, statusBarView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Gives an overlay window the type this Android version allows.
     */
    public static void resetViewType(WindowManager.LayoutParams params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
    }

    public static void safeStopMediaPlayer(MediaPlayer player) {
        if (player == null) {
            return;
        }
        try {
            player.stop();
            player.release();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void safeStartMediaPlayer(MediaPlayer player) {
        if (player == null) {
            return;
        }
        try {
            player.start();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Opens the main screen and closes this one.
     */
    public static void backToMainAtivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, getActivityClazz("MAIN")));
        activity.finish();
    }

    /**
     * True for percent out of 100 draws; 0 never, 100 always.
     */
    public static boolean isRandomHit(int percent) {
        return random.nextInt(100) < percent;
    }

    public static boolean isServiceExisted(String className) {
        ActivityManager manager = (ActivityManager) ApplicationLike.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A user whose first launch was less than a day ago.
     */
    public static boolean isNewUser() {
        long firstInstallTime = PrefsStore.getLong("first_install_time", System.currentTimeMillis());
        return System.currentTimeMillis() - firstInstallTime < NEW_USER_MILLIS;
    }

    public static boolean isFloatViewGranted() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(ApplicationLike.getInstance());
    }

    /**
     * Rating is off where nothing can open the store page.
     */
    public static boolean isDisabled() {
        ApplicationLike app = ApplicationLike.getInstance();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        return app.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static boolean isCalling() {
        return SystemUtil.isCalling();
    }

    public static boolean isScreenOn() {
        return SystemUtil.isScreenOn();
    }

    /**
     * Starts the toolbar notification service registered as FOREGROUND, unless the user has closed it.
     */
    public static void tryStartForegroundToolbarService() {
        ApplicationLike app = ApplicationLike.getInstance();
        Class<? extends Context> clazz = getActivityClazz("FOREGROUND");
        if (app == null || clazz == null || PrefsStore.getLong("lst_cse_tbla", 0) > 0) {
            return;
        }
        try {
            app.startService(new Intent(app, clazz));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Hides the status and navigation bars again when the window gets the focus back.
     */
    public static void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * True when the camera may be used; otherwise asks for it and returns false.
     */
    public static boolean checkPermissionCamera(Activity activity, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, requestCode);
        return false;
    }

    public static void soundAndFlashListener(Activity activity, MediaPlayer player, ImageView soundIcon, ImageView flashIcon) {
        soundIcon.setOnClickListener(new SoundToggleListener(activity, player, 1.0f, soundIcon));
        flashIcon.setOnClickListener(new FlashToggleListener(activity, flashIcon));
        // Once ready the call screen's clip plays as the preview's does, muted and with the LED as
        // set; without icons the listener keeps the ones set here.
        player.setOnPreparedListener(new RingtonePreparedListener(activity, null, null));
    }

    public static void initSoundIv(Activity activity, ImageView soundIcon) {
        soundIcon.setImageResource(PrefsStore.getBoolean("call_sound_enabled", true) ? R.drawable.sound_icon : R.drawable.sound_icon_close);
    }

    public static void initFlashIv(Activity activity, ImageView flashIcon) {
        flashIcon.setImageResource(PrefsStore.getBoolean("call_flash_enabled", false) ? R.drawable.flash_icon : R.drawable.flash_icon_close);
    }
}
