/*
 * Activity hosting the caller-screen preview. onCreate inflates the layout, looks up views, hides
 * red-dot badges according to stored flags, attaches a RaltaRaMainFragment, creates a wake lock
 * and may preload an interstitial ad. For any request code other than 1674,
 * onRequestPermissionsResult asks on API 23+ to become the default dialer with request 2313. Its
 * result lands in onActivityResult, which either sends the user to overlay-permission settings and
 * schedules checks, or calls openResultScreen to save the chosen flash and open the result
 * activity. The wake lock is held from onPostResume to onPause, and onDestroy posts
 * CallerScreenClosedEvent.
 */
package brivanor.system.telephone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telecom.TelecomManager;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import quaberel.system.telephone.R;

import brivanor.system.wallpaper.ui.AbstractActivity;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.thread.TaskExecutor;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.FlurryLogger;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.commercial.InterstitialProxyFactory;
import brivanor.system.wallpaper.commercial.AbstractAd;
import brivanor.system.wallpaper.event.CallerScreenClosedEvent;
import de.greenrobot.event.EventBus;

public class CallerScreenMainActivity extends AbstractActivity {

    private RaltaRaMainFragment mainFragment;

    private ImageView callPhotoView;

    private FlashLedView flashLedView;
    private MovieView movieView;

    private SurfaceView videoSurface;
    private View controlContainer;

    private View themeLayout1;
    private View themeLayout2;
    private View themeLayout3;
    private View themeLayout4;

    private View themeMoreLayout;
    private View titleLayout;

    ImageView switchIcon;

    private PowerManager.WakeLock wakeLock;
    private ImageView snapshotView;

    private View redDot1;

    private View redDot2;

    private View redDot3;

    private ImageView flashIcon;
    private ImageView soundIcon;

    private MediaPlayer mediaPlayer;
    private VideoView videoView;

    private View themeMoreButton;

    /**
     * Static, so every instance shares it; in this class it is only read, by the two-hour badge
     * check in initView.
     */
    private static long lastShowTime;

    private TextView bottomBadge;

    private ImageView answerIcon;
    private ParticleAnimationLayout heartView;

    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_preview);
        // Read before the views and fragment are set up, defaulting to "online"; openResultScreen
        // writes this value back to the same key.
        selectedFlash = PrefsStore.getString("selected_flash", "online");

        initView();
        bindClickListeners();
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // Only created here; it is acquired in onPostResume and released in onPause, so the
            // screen stays on only while the activity is in the foreground.
            wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "WakeLock");
        }
        PrefsStore.setBoolean("visit_caller_screen", true);

        // True unless the user is both a Facebook receiver and a new user.
        boolean ok = !PrefsStore.isFacebookReceiver() || !DeviceUtil.isNewUser();
        if (ok) {
            // Remote switch for ad preloading, defaulting to true when the server gives no value.
            Boolean serverConfig = RemoteConfig.getServerConfig("prwvaaet", true);
            if (serverConfig) {
                long lastTime = PrefsStore.getLong("last_time_show_preview_interstitial_ad", 0);
                Integer number = RemoteConfig.getServerConfig("previiday", 1);
                long time = System.currentTimeMillis();
                // The window is "number" days, e.g. 1 gives 86,400,000 ms. The 24L makes the
                // product a long, so large day counts do not overflow int. The ad is only loaded
                // when more time than that has passed since the stored time, and only if it is not
                // already ready.
                if (time - lastTime > number * 24L * 60 * 60 * 1000) {
                    AbstractAd interstitialProxy = InterstitialProxyFactory.getInterstitialInAppAdProxy();
                    if (!interstitialProxy.isReady()) {
                        interstitialProxy.loadAd();
                    }
                }
            }
        }
        CallContactHelper.getInstance();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Lets subscribers on the default EventBus know this screen has closed.
        EventBus.getDefault().post(new CallerScreenClosedEvent());
    }

    private void initView() {
        switchIcon = findViewById(R.id.iv_switch);
        callPhotoView = findViewById(R.id.iv_call_photo);
        movieView = findViewById(R.id.movie_view);
        flashLedView = findViewById(R.id.flash_led_view);
        answerIcon = findViewById(R.id.iv_call_answer);
        snapshotView = findViewById(R.id.snapshot);
        heartView = findViewById(R.id.flash_heart_view);
        videoSurface = findViewById(R.id.video_view);
        controlContainer = findViewById(R.id.control_container);
        soundIcon = findViewById(R.id.sound_iv);
        flashIcon = findViewById(R.id.flash_iv);
        themeMoreLayout = findViewById(R.id.layout_call_theme_more);
        titleLayout = findViewById(R.id.layout_title);
        themeLayout1 = findViewById(R.id.layout_call_theme_1);
        themeLayout2 = findViewById(R.id.layout_call_theme_2);
        themeLayout3 = findViewById(R.id.layout_call_theme_3);
        themeLayout4 = findViewById(R.id.layout_call_theme_4);
        bottomBadge = findViewById(R.id.text_bottom_redot_3);
        redDot1 = findViewById(R.id.layout_bottom_redot_1);
        redDot2 = findViewById(R.id.layout_bottom_redot_2);
        redDot3 = findViewById(R.id.layout_bottom_redot_3);
        // Each stored flag, when true, hides its matching red dot. All three default to false, so
        // the dots show.
        boolean redDot1Enter = PrefsStore.getBoolean("caller_redd_1_sts", false);
        boolean redDot2Enter = PrefsStore.getBoolean("caller_redd_2_sts", false);
        boolean redDot3Enter = PrefsStore.getBoolean("caller_redd_3_sts", false);

        if (redDot1Enter) {
            redDot1.setVisibility(View.GONE);
        }
        if (redDot2Enter) {
            redDot2.setVisibility(View.GONE);
        }
        if (redDot3Enter) {
            redDot3.setVisibility(View.GONE);
        }

        // Hides the badge text when lastShowTime is under two hours (7,200,000 ms) ago. With
        // lastShowTime at 0 the difference is the full epoch time, so the badge stays visible.
        boolean redDot3NoShowToday = (System.currentTimeMillis() - lastShowTime) <
                (2 * 60 * 60 * 1000);
        if (redDot3NoShowToday) {
            bottomBadge.setVisibility(View.GONE);
        }

        themeMoreButton = findViewById(R.id.btn_thme_more);
        // Math.random() is in [0,1), so 80*r+20 is in [20,100), and the int cast truncates it to
        // 20..99, shown as "20+" to "99+".
        int count = (int) (80 * Math.random() + 20);
        bottomBadge.setText(count + "+");

        //init fragments
        mainFragment = new RaltaRaMainFragment();
        // The fragment is configured and bound to this activity before being added. commit()
        // applies the transaction asynchronously.
        mainFragment.isCallerMainActivity();
        mainFragment.bind(this);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_content,
            mainFragment).commit();
    }

    @Override
    public void onBackPressed() {
        DeviceUtil.backToMainAtivity(this);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2313 is the default-dialer prompt. If overlay permission is still missing on API
        // 23+, this opens its settings page with request 999, schedules PermissionIntroLauncher
        // and an overlay check, and returns so the result screen is not opened yet.
        if (2313 == requestCode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && android.provider.Settings.canDrawOverlays(this) == false) {
            Intent launchInt = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            launchInt.setData(Uri.parse("package:" + getPackageName()));
            ActivityCompat.startActivityForResult(CallerScreenMainActivity.this, launchInt, 999, null);
            TaskExecutor.schedule(500, new PermissionIntroLauncher(CallerScreenMainActivity.this));
            scheduleOverlayCheck();
            return;
        }
        // When set, exactly one result is swallowed and the flag is cleared, so the next result
        // proceeds to openResultScreen.
        if (returnedFromSettings) {
            returnedFromSettings = false;
            return;
        }
        openResultScreen();
    }

    /**
     * Consumed and cleared in onActivityResult.
     */
    boolean returnedFromSettings;



    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback and releases the wake lock taken in onPostResume, keeping acquire and
        // release paired across the foreground cycle.
        DeviceUtil.safeStopMediaPlayer(mediaPlayer);
        if (wakeLock != null) {
            wakeLock.release();
        }

        if (videoView != null) {
            videoView.pause();
            videoView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (wakeLock != null) {
            wakeLock.acquire();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for 1674 are ignored. Every other request code triggers the default-dialer
        // prompt, whose outcome returns to onActivityResult as request 2313.
        if (1674 == requestCode) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
            intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName());
            startActivityForResult(intent, 2313);
        }
    }

    String selectedFlash;

    /**
     * bind buttons click listeners
     */
    private void bindClickListeners() {
        findViewById(R.id.layout_return).setOnClickListener(new CallerScreenBackClickListener(CallerScreenMainActivity.this));
        switchIcon.setOnClickListener(new CallerScreenSwitchClickListener(CallerScreenMainActivity.this));
    }


    /**
     * schedule check overlay permission status after 500 ms delay
     */
    final void scheduleOverlayCheck() {
        // Below API 23 overlay permission is not granted at runtime, so no check is scheduled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TaskExecutor.schedule(500, new OverlayPermissionChecker(CallerScreenMainActivity.this));
        }
    }

    /**
     * onActivityResult后跳到result页面
     */
    final void openResultScreen() {
        // Hides the permission prompt, marks the caller screen as enabled and persists the current
        // selection.
        findViewById(R.id.layout_permission).setVisibility(View.GONE);

        PrefsStore.setBoolean("caller_screen_enabled", true);
        PrefsStore.setString("selected_flash", selectedFlash);

        if (PrefsStore.isFacebookReceiver()) {
            // The selection is logged only for Facebook-receiver users.
            FlurryLogger.sendParamEvent("选择的来电秀", PrefsStore.getString("selected_flash", ""));
        }

        // The target activity class is resolved by DeviceUtil from the key "RST". The extras are
        // RESULT_PARAM 102 and FROM 0, and first_launch is forwarded as true whenever this
        // activity's intent has that extra, whatever its value.
        Intent intent = new Intent(CallerScreenMainActivity.this, DeviceUtil.getActivityClazz("RST"));
        intent.putExtra("RESULT_PARAM", 102);
        intent.putExtra("FROM", 0);
        if (getIntent().hasExtra("first_launch")) {
            intent.putExtra("first_launch", true);
        }
        startActivity(intent);
    }


}
