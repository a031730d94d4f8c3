package brivanor.system.telephone;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import brivanor.system.download.DownloadRequest;
import brivanor.system.download.DownloadTask;
import brivanor.system.theme.ThemeImageLoader;
import brivanor.system.theme.ThemeItem;
import brivanor.system.theme.ThemeManager;
import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.ad.AdRequest2;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.event.FlashStopEvent;
import brivanor.system.wallpaper.event.RefreshEvent;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.ResourceUtil;
import brivanor.system.wallpaper.thread.TaskExecutor;
import brivanor.system.wallpaper.ui.AbstractActivity;
import de.greenrobot.event.EventBus;
import quaberel.system.telephone.R;

/**
 * Preview of a call theme with its video, sound and flash toggles; the button downloads the
 * theme, then sets it as the caller screen (pref call_theme_id).
 */
public class CallerPreviewActivity extends AbstractActivity implements SurfaceHolder.Callback {
    static boolean active;
    boolean adPending;
    View downloadLayout;
    private ThemeItem theme;
    private TextView downloadText;
    private ProgressBar progressBar;
    private ImageView snapshotView;
    private SurfaceView videoView;
    private MediaPlayer mediaPlayer;
    private long downloadStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caller_preview);
        theme = ThemeManager.getThemeObject(getIntent().getStringExtra("theme_id"));
        snapshotView = findViewById(R.id.snapshot);
        videoView = findViewById(R.id.video_view);
        downloadText = findViewById(R.id.tv_download);
        progressBar = findViewById(R.id.layout_progress);
        downloadLayout = findViewById(R.id.layout_download);
        downloadLayout.setOnClickListener(this);
        findViewById(R.id.layout_return).setOnClickListener(new CallerPreviewClickListener(this));
        DeviceUtil.initSoundIv(this, (ImageView) findViewById(R.id.sound_iv));
        DeviceUtil.initFlashIv(this, (ImageView) findViewById(R.id.flash_iv));
        adPending = !ThemeManager.isThemeDownload(theme, this) && PrefsStore.isFacebookReceiver()
                && DeviceUtil.isRandomHit(RemoteConfig.getServerConfig("dl_ict_rt", 5));
        showPreview();
        registerEventBus();
        loadAdV2();
        TaskExecutor.scheduleTaskOnUiThread(RemoteConfig.getServerConfig("wal_aref_intv", 35000), new PreviewTimeoutChecker(this));
    }

    /**
     * The theme's video once it is on the device, else its snapshot.
     */
    private void showPreview() {
        boolean downloaded = ThemeManager.isThemeDownload(theme, this);
        downloadText.setText(ResourceUtil.getString(downloaded ? R.string.set_as_caller_screen : R.string.download));
        if (!downloaded) {
            snapshotView.setVisibility(View.VISIBLE);
            ThemeImageLoader.setRemoteImageView(snapshotView, theme, this);
            return;
        }
        snapshotView.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        videoView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        DeviceUtil.safeStopMediaPlayer(mediaPlayer);
        try {
            mediaPlayer = new MediaPlayer();
            if (theme.isRemote) {
                mediaPlayer.setDataSource(ThemeManager.getThemeVideo(theme, this).getPath());
            } else {
                mediaPlayer.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + theme.localResId));
            }
            mediaPlayer.setDisplay(holder);
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(new RingtonePreparedListener(this,
                    (ImageView) findViewById(R.id.sound_iv), (ImageView) findViewById(R.id.flash_iv)));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        DeviceUtil.safeStopMediaPlayer(mediaPlayer);
        mediaPlayer = null;
    }

    final void loadAdV2() {
        AdBlock adBlock = new AdBlock(getWindow().getDecorView(), adPending ? new PreviewAdListener(this) : new PreviewAdConfig(this));
        List<AdRequest2> requests = new ArrayList<>();
        if (RemoteConfig.getFacebookEnabled("CALPVW", true)) {
            requests.add(new AdRequest2("facebook", "CALPVW", "YOUR_FACEBOOK_PLACEMENT_ID"));
        }
        if (RemoteConfig.getAdmobEnabled("CALPVW", true)) {
            requests.add(new AdRequest2("admob", "CALPVW", "YOUR_ADMOB_AD_UNIT_ID"));
        }
        adBlock.setReadyRequestList(requests);
        adBlock.setBanner(true);
        adBlock.startLoading();
        TaskExecutor.scheduleTaskOnUiThread(RemoteConfig.getServerConfig("wal_aref_intv", 35000), new PreviewTimeoutTask(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.layout_download || ThemeManager.isThemeDownloading(theme)) {
            return;
        }
        if (ThemeManager.isThemeDownload(theme, this)) {
            PrefsStore.setString("call_theme_id", theme.themeId);
            PrefsStore.setString("selected_flash", "online");
            EventBus.getDefault().post(new RefreshEvent());
            Intent intent = new Intent(this, DeviceUtil.getActivityClazz("RST"));
            intent.putExtra("RESULT_PARAM", 102);
            // Back from the result screen leads on to the wizard, which turns the caller screen on.
            intent.putExtra("FROM", 0);
            if (getIntent().hasExtra("first_launch")) {
                intent.putExtra("first_launch", true);
            }
            startActivity(intent);
            finish();
        } else {
            downloadStartTime = System.currentTimeMillis();
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
            downloadText.setText(ResourceUtil.getString(R.string.download) + " 0%");
            TaskExecutor.run(new ThemeDownloadTask(this, theme));
        }
    }

    /**
     * A progress report that arrives after the download finished is dropped.
     */
    public void onEventMainThread(DownloadRequest request) {
        if (request.themeId.equals(theme.themeId) && !ThemeManager.isThemeDownload(theme, this)) {
            progressBar.setProgress(request.kind);
            downloadText.setText(ResourceUtil.getString(R.string.download) + " " + request.kind + "%");
        }
    }

    public void onEventMainThread(DownloadTask task) {
        progressBar.setVisibility(View.GONE);
        showPreview();
    }

    /**
     * Leaves the screen, except during the first 7 s of a running download.
     */
    final void tryFinish() {
        if (ThemeManager.isThemeDownloading(theme) && System.currentTimeMillis() - downloadStartTime < 7000) {
            Toast.makeText(this, R.string.download_wait, Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        tryFinish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
        DeviceUtil.safeStopMediaPlayer(mediaPlayer);
        // Ends the LED blink that the prepared clip may have started.
        EventBus.getDefault().post(new FlashStopEvent());
    }
}
