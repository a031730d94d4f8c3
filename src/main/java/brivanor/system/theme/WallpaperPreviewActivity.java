/*
 * Shows one theme's preview, identified by the "theme_id" intent extra, and lets the user download
 * it and then apply it as wallpaper. onCreate and onNewIntent resolve the theme through
 * ThemeManager. initView then builds the still image or the muted looping video, the blurred
 * backdrop and the file-size probe, and reloadAd fills a banner. A tap on the download area either
 * starts PreviewDownloadTask or, once ThemeManager reports the theme downloaded, applies it.
 * Main-thread EventBus handlers drive the progress bar from DownloadRequest events and the
 * finished state from DownloadTask events. Activity results go through onActivityResult and
 * handleActivityResult, which binds ThemeBridgeService for video themes.
 */
package brivanor.system.theme;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.ActivityCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import brivanor.system.download.DownloadRequest;
import brivanor.system.download.DownloadTask;
import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.ad.AdRequest2;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.ResourceUtil;
import brivanor.system.wallpaper.helper.SystemUtil;
import brivanor.system.wallpaper.thread.TaskExecutor;
import brivanor.system.wallpaper.ui.AbstractActivity;

import com.github.ybq.android.spinkit.SpinKitView;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class WallpaperPreviewActivity extends AbstractActivity {

    private SpinKitView spinKitView;
    private RelativeLayout gdxLayout;
    private MediaPlayer mediaPlayer;
    private ProgressBar progressBar;
    private TextView downloadText;
    RelativeLayout downloadLayout;
    private ImageView snapshotView;
    private ImageView imageView;
    private TextView percentText;
    private View loadingView;
    private SurfaceView videoView;
    /**
     * Wall-clock time when the current download started; finishIfNotDownloading compares it with
     * now to hold the screen open for 7000 ms.
     */
    private long downloadStartTime;
    private TextView uploaderText;
    private View sizeLayout;
    TextView sizeText;
    /**
     * Name of the video wallpaper service picked in onClick just before
     * ThemeManager.trySetRemoteValue is called.
     */
    String serviceClassName;
    ThemeItem theme;
    /**
     * Set true by updateActionText when the incentive roll succeeds, and false while a download is
     * running; reloadAd keeps refresh-on-click only when it is true.
     */
    boolean freeDownload;
    private PowerManager.WakeLock wakeLock;
    /**
     * True from the tap that starts a download until the DownloadTask event arrives; onPostResume
     * skips restarting the video while it is set.
     */
    private boolean downloading;
    /**
     * When set, the next result with request code 648 is consumed by onActivityResult without
     * applying the wallpaper, and the flag is cleared.
     */
    private boolean skipNextResult;
    /**
     * The raw "theme_id" extra; DownloadRequest events are matched against it, and it is passed to
     * ThemeManager.showSetResult.
     */
    private String mThemeId;
    /**
     * Set when a still theme is applied directly, or when a result for
     * ThemeConstants.requestCodeFirst succeeds.
     */
    private boolean wallpaperSet;

    /**
     * Binds views and fills them from theme, so theme must already be non-null; onCreate and
     * onNewIntent both check that before calling, and a repeat call rebinds listeners and restarts
     * the previews.
     */
    private void initView() {
        DeviceUtil.setStatusBar(getWindow(), findViewById(R.id.layout_status));
        loadingView = findViewById(R.id.layout_loading);
        spinKitView = findViewById(R.id.spin_kit);
        gdxLayout = findViewById(R.id.layout_gdx);
        progressBar = findViewById(R.id.layout_progress);
        percentText = findViewById(R.id.tv_percent);
        downloadText = findViewById(R.id.tv_download);
        downloadLayout = findViewById(R.id.layout_download);
        downloadLayout.setOnClickListener(this);
        uploaderText = findViewById(R.id.uploader);
        sizeText = findViewById(R.id.size);
        sizeLayout = findViewById(R.id.layout_size);
        snapshotView = findViewById(R.id.snapshot);
        imageView = findViewById(R.id.image);
        videoView = findViewById(R.id.layout_videoview);
        findViewById(R.id.layout_return).setOnClickListener(new WallpaperPreviewClickListener(this));

        // Subtype 1 shows the still image and subtype 2 the video preview; any other subtype, such
        // as 3, shows only the blurred backdrop set below.
        switch (theme.subtype) {
            case 1:
                imageView.setVisibility(View.VISIBLE);
                ThemeImageLoader.setRemoteImageView(imageView, theme, WallpaperPreviewActivity.this);
                break;
            case 2:
                showVideoPreview(theme);
                break;
        }
        ThemeImageLoader.setBackgroundBlur(theme, this, snapshotView);
        updateActionText();
        // Picks a stable uploader name from the theme id, because the same id always hashes to the
        // same index; for example, a hash of -17 gives 17, and with 10 names that is index 7.
        int codeIndex = Math.abs(theme.themeId.hashCode());
        int nameIndex = codeIndex % NameList.length();
        uploaderText.setText("@" + NameList.getName(nameIndex));
        // The size probe runs only for themes not yet on disk; until WallpaperPreviewStarter,
        // handed to TaskExecutor.run, reports back, the label shows the analyzing text in the
        // file-size format.
        if (!ThemeManager.isThemeDownload(theme, this)) {
            sizeLayout.setVisibility(View.VISIBLE);
            String defaultText = ResourceUtil.getString(R.string.file_size);
            String loadingText = ResourceUtil.getString(R.string.analyze_resource);
            sizeText.setText(String.format(defaultText, loadingText));
            TaskExecutor.run(new WallpaperPreviewStarter(this));
        }
    }

    /**
     * Builds the banner request list in a fixed order. Facebook and AdMob come first, each only
     * when RemoteConfig enables it for the "WALPVW" slot (both default to enabled). Mobivista,
     * inmobi and dap follow unconditionally. Each call creates a new AdBlock on the decor view.
     */
    private void reloadAd() {
        AdBlock adBlock = new AdBlock(getWindow().getDecorView(), new PreviewAdListener(this));
        ArrayList<AdRequest2> adRequestList = new ArrayList<>();
        if (RemoteConfig.getFacebookEnabled("WALPVW", true)) {
            AdRequest2 facebookRequest = new AdRequest2("facebook", "WALPVW", "YOUR_FACEBOOK_PLACEMENT_ID");
            adRequestList.add(facebookRequest);
        }
        if (RemoteConfig.getAdmobEnabled("WALPVW", true)) {
            AdRequest2 admobRequest = new AdRequest2("admob", "WALPVW", "YOUR_ADMOB_AD_UNIT_ID");
            adRequestList.add(admobRequest);
        }
        AdRequest2 mobvistaRequest = new AdRequest2("mobivista", "WALPVW", "YOUR_MOBVISTA_UNIT_ID");
        adRequestList.add(mobvistaRequest);
        AdRequest2 inmobiRequest = new AdRequest2("inmobi", "WALPVW", Long.valueOf(0L));
        adRequestList.add(inmobiRequest);
        AdRequest2 dapRequest = new AdRequest2("dap", "WALPVW", Integer.valueOf(0));
        adRequestList.add(dapRequest);
        adBlock.setReadyRequestList(adRequestList);
        // Refresh-on-click is turned off unless this visit won a free download; initView calls
        // updateActionText before this method runs, so the flag is current.
        if (!freeDownload) {
            adBlock.setAutoRefreshOnClick(false);
        }
        adBlock.setBanner(true);
        adBlock.startLoading();
        // After the server interval "wal_aref_intv" (35000 ms by default), WallpaperActiveChecker
        // runs on the UI thread.
        int autoRefreshTime = RemoteConfig.getServerConfig("wal_aref_intv", 35000).intValue();
        TaskExecutor.scheduleTaskOnUiThread(autoRefreshTime, new WallpaperActiveChecker(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The flag starts true and is handed to handleActivityResult, either directly or through
        // PreviewServiceCheckTask; success is reported only while it is still true.
        AtomicBoolean resultSet = new AtomicBoolean(true);
        // For request code 648, the system wallpaper is applied here before the result code is
        // checked, unless skipNextResult swallows this one result.
        if (requestCode == 648) {
            if (skipNextResult) {
                skipNextResult = false;
                return;
            }
            ThemeManager.setSystemWallpaper(this, theme);
        }
        // RESULT_OK is handled at once; any other result code is rechecked 500 ms later on the UI
        // thread by PreviewServiceCheckTask, with the same request code and flag.
        if (resultCode == Activity.RESULT_OK) {
            handleActivityResult(resultSet, requestCode);
        } else {
            TaskExecutor.scheduleTaskOnUiThread(500, new PreviewServiceCheckTask(this, resultSet, requestCode));
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishIfNotDownloading, so a download that started only moments ago
        // keeps the screen open.
        finishIfNotDownloading();
    }

    @Override
    public void onClick(View v) {
        // Only the download area reacts. Taps are ignored while ThemeManager reports a download
        // for this theme, and also when the file exists but the label is hidden.
        if (v.getId() == R.id.layout_download) {
            if (ThemeManager.isThemeDownloading(theme)) return;
            if (ThemeManager.isThemeDownload(theme, this)) {
                if (downloadText.getVisibility() != View.VISIBLE) return;
                ArrayList<String> needGrantPermissions = new ArrayList<>();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!needGrantPermissions.isEmpty()) {
                        try {
                            String[] permissionArray = new String[needGrantPermissions.size()];
                            needGrantPermissions.toArray(permissionArray);
                            ActivityCompat.requestPermissions(this, permissionArray, 641);
                        } catch (Throwable t) {
                            // ignored.
                        }
                        return;
                    }
                }
                // For video themes, if DeviceUtil reports VideoWallpaperService already existing,
                // VideoWallpaperService2 is chosen, otherwise the first; the theme then goes to
                // ThemeManager.trySetRemoteValue.
                if (theme.isVideo()) {
                    if (!DeviceUtil.isServiceExisted(VideoWallpaperService.class.getName())) {
                        serviceClassName = VideoWallpaperService.class.getName();
                    } else {
                        serviceClassName = VideoWallpaperService2.class.getName();
                    }
                    ThemeManager.trySetRemoteValue(this, theme);
                } else {
                    // Still themes are applied directly, without waiting for an activity result.
                    ThemeManager.setSystemWallpaper(this, theme);
                    wallpaperSet = true;
                }
            } else {
                // start downloading.
                progressBar.setProgress(0);
                // Resets the label to the download text at 0% before the first DownloadRequest
                // event updates it.
                String percent = ResourceUtil.getString(R.string.download);
                percentText.setText(percent + " " + 0 + "%");
                // Clicks stay disabled until the DownloadTask handler turns them back on, which
                // blocks a second start.
                downloadLayout.setClickable(false);
                downloadStartTime = System.currentTimeMillis();
                downloading = true;
                startDownload(theme);
            }
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be resolved before initView, which reads it throughout; an unknown id
        // finishes at once, and onDestroy then returns early because no views were bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_theme_preview_text);
        mThemeId = getIntent().getStringExtra("theme_id");
        theme = ThemeManager.getThemeObject(mThemeId);
        if (theme == null) {
            // Neither the catalogue nor the downloads know this id.
            finish();
            return;
        }
        initView();
        // The two onEventMainThread methods receive download events from the default EventBus, and
        // onDestroy unregisters from it if registered.
        registerEventBus();
        // The full wake lock is created only here; onResume acquires it and onPause releases it,
        // so each acquire has a matching release, and the null checks cover an early finish.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "WakeLock");
        }
        reloadAd();
        // Records in PrefsStore that a preview has been opened.
        PrefsStore.setBoolean("theme_visited", true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are bound only when the theme was found, so this early return keeps loadingView
        // and videoView from being touched while they are null.
        if (theme == null) {
            return;
        }
        if (de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
            de.greenrobot.event.EventBus.getDefault().unregister(this);
        }
        loadingView.setVisibility(View.GONE);
        if (mediaPlayer != null) {
            DeviceUtil.safeStopMediaPlayer(mediaPlayer);
            videoView.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the download finished: clears the flag, fills the bar, shows the result and re-enables
     * the download area disabled in onClick. It reacts to every DownloadTask event without
     * checking its theme.
     */
    public void onEventMainThread(DownloadTask task) {
        downloading = false;
        loadingView.setVisibility(View.GONE);
        // Setting 100 before showVideoPreview matters, because that method shows the still image
        // instead of the video whenever progress lies between 1 and 99.
        progressBar.setProgress(100);
        if (theme.isImage()) {
            ThemeImageLoader.setRemoteImageView(imageView, theme, this);
        } else {
            showVideoPreview(theme);
        }
        updateActionText();
        downloadLayout.setClickable(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reuses this instance for a new theme id. The intent is replaced so that getIntent
        // returns the new one. Then the same lookup, initView and reloadAd run as in onCreate,
        // without registering events or creating a wake lock again.
        super.onNewIntent(intent);
        setIntent(intent);
        mThemeId = getIntent().getStringExtra("theme_id");
        theme = ThemeManager.getThemeObject(mThemeId);
        if (theme == null) {
            // Neither the catalogue nor the downloads know this id.
            finish();
            return;
        }
        initView();
        reloadAd();
    }

    @Override
    protected void onPause() {
        // Clears the inherited active flag, releases the wake lock taken in onResume and stops the
        // preview player; onPostResume restarts the video afterwards.
        super.onPause();
        active = false;
        if (wakeLock != null) {
            wakeLock.release();
        }
        DeviceUtil.safeStopMediaPlayer(mediaPlayer);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Restarts the video preview stopped in onPause, except while a download tapped here is
        // running.
        if (videoView != null && theme != null && theme.isVideo() && !downloading) {
            showVideoPreview(theme);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Applies the theme whatever the grant results are: video themes through
        // trySetRemoteValue, all others as the system wallpaper.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (theme.isVideo()) {
            ThemeManager.trySetRemoteValue(this, theme);
        } else {
            ThemeManager.setSystemWallpaper(this, theme);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wakeLock != null) {
            wakeLock.acquire();
        }
    }

    /**
     * Resets the action area to the plain label, then decides its text. A remote theme not yet on
     * disk shows live progress while downloading, or otherwise the free-download text after a
     * possible incentive roll. Every other theme shows the set-as text.
     */
    public void updateActionText() {
        downloadText.setVisibility(View.VISIBLE);
        percentText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        if (theme.isRemote && !ThemeManager.isThemeDownload(theme, getApplicationContext())) {
            if (ThemeManager.isThemeDownloading(theme)) {
                // A running download never counts as free.
                freeDownload = false;
                downloadText.setVisibility(View.GONE);
                percentText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                int percent = ThemeManager.getDownloadPercent(theme);
                progressBar.setProgress(percent);
                percentText.setText(String.valueOf(percent) + "%");
            } else {
                // The roll happens only while "lst_dwl_incsa65" is true, and the key is saved
                // below as the negation of freeDownload. After a win, the next visit skips the
                // roll, and that visit stores true again if freeDownload is still false.
                if (PrefsStore.getBoolean("lst_dwl_incsa65", true)) {
                    // The first-download rate (server key "for_inct_fistim", default 50) applies
                    // while "fst_dlw" is true, and the ordinary rate ("dl_ict_rt", default 5)
                    // afterwards; either one is passed to DeviceUtil.isRandomHit.
                    int incentiveRateFirst = RemoteConfig.getServerConfig("for_inct_fistim", 50).intValue();
                    Integer incentiveRate = RemoteConfig.getServerConfig("dl_ict_rt", 5);
                    if (PrefsStore.getBoolean("fst_dlw", true)) {
                        if (DeviceUtil.isRandomHit(incentiveRateFirst)) {
                            // A hit counts only when PrefsStore.isFacebookReceiver is true and a
                            // network is connected.
                            if (PrefsStore.isFacebookReceiver() && SystemUtil.isNetworkConnected(this)) {
                                freeDownload = true;
                            }
                        }
                    } else {
                        if (!PrefsStore.getBoolean("fst_dlw", true)) {
                            if (PrefsStore.isFacebookReceiver() && DeviceUtil.isRandomHit
                                    (incentiveRate) && SystemUtil.isNetworkConnected(this)) {
                                freeDownload = true;
                            }
                        }
                    }
                }
                PrefsStore.setBoolean("lst_dwl_incsa65", !freeDownload);
                downloadText.setText(ResourceUtil.getString(R.string.download_for_free));
            }
        } else {
            downloadText.setText(ResourceUtil.getString(R.string.set_as));
        }
    }

    /**
     * Opens a blocking connection to the theme's resource address, so it has to run off the main
     * thread. Only the first Content-Length value is used, and with no such header nothing is
     * posted. Network errors are only printed.
     */
    final void fetchFileSize() {
        try {
            URL url = new URL(theme.remoteResAddress);
            URLConnection conn = url.openConnection();
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
            conn.connect();
            Map<String, List<String>> map = conn.getHeaderFields();
            List<String> contentLengthList = map.get("Content-Length");
            if (contentLengthList != null && !contentLengthList.isEmpty()) {
                long contentLength = Integer.valueOf(contentLengthList.get(0));
                // Divides by 1048576 to get megabytes; for example, 3500000 bytes gives about
                // 3.338, which the "#.##" pattern renders as 3.34.
                float contentLengthM = ((float) contentLength) / 1048576f;
                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                TaskExecutor.runOnUiThread(new WallpaperPreviewSizeUpdater(this, decimalFormat, contentLengthM));
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same request list as reloadAd, but with WallpaperPreviewAdConfig, leaves
     * refresh-on-click at the AdBlock default, and schedules PreviewAdRefreshTask after the same
     * interval.
     */
    final void reloadAdNoRefresh() {
        AdBlock adBlock = new AdBlock(getWindow().getDecorView(), new WallpaperPreviewAdConfig(this));
        ArrayList<AdRequest2> adRequestList = new ArrayList<>();
        if (RemoteConfig.getFacebookEnabled("WALPVW", true)) {
            AdRequest2 facebookRequest = new AdRequest2("facebook", "WALPVW", "YOUR_FACEBOOK_PLACEMENT_ID");
            adRequestList.add(facebookRequest);
        }
        if (RemoteConfig.getAdmobEnabled("WALPVW", true)) {
            AdRequest2 admobRequest = new AdRequest2("admob", "WALPVW", "YOUR_ADMOB_AD_UNIT_ID");
            adRequestList.add(admobRequest);
        }
        AdRequest2 mobvistaRequest = new AdRequest2("mobivista", "WALPVW", "YOUR_MOBVISTA_UNIT_ID");
        adRequestList.add(mobvistaRequest);
        AdRequest2 inmobiRequest = new AdRequest2("inmobi", "WALPVW", Long.valueOf(0L));
        adRequestList.add(inmobiRequest);
        AdRequest2 dapRequest = new AdRequest2("dap", "WALPVW", Integer.valueOf(0));
        adRequestList.add(dapRequest);
        adBlock.setReadyRequestList(adRequestList);
        adBlock.setBanner(true);
        adBlock.startLoading();
        int autoRefreshTime = RemoteConfig.getServerConfig("wal_aref_intv", 35000).intValue();
        TaskExecutor.scheduleTaskOnUiThread(autoRefreshTime, new PreviewAdRefreshTask(this));
    }

    /**
     * Switches the action area to progress mode and hides the size row, then hands the transfer to
     * PreviewDownloadTask through TaskExecutor; the DownloadRequest handler updates the bar.
     */
    private void startDownload(ThemeItem theme) {
        loadingView.setVisibility(View.VISIBLE);
        downloadText.setVisibility(View.GONE);
        percentText.setVisibility(View.VISIBLE);
        sizeLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        TaskExecutor.run(new PreviewDownloadTask(this, theme));
    }

    public void onEventMainThread(DownloadRequest request) {
        // Progress events for other themes are dropped by comparing ids; kind carries the
        // percentage, so kind 42 sets the bar to 42 and appends " 42%" to the download text.
        if (request.themeId.equals(mThemeId)) {
            progressBar.setProgress(request.kind);
            String percent = ResourceUtil.getString(R.string.download);
            percentText.setText(percent + " " + request.kind + "%");
        }
    }

    /**
     * Reports success only for ThemeConstants.requestCodeFirst while resultSet is still true: it
     * shows ThemeManager's result, posts an EmptyMarkerO event and marks the wallpaper set. Video
     * themes then bind ThemeBridgeService with BIND_AUTO_CREATE and hand resultSet to the
     * connection.
     */
    final void handleActivityResult(AtomicBoolean resultSet, int requestCode) {
        if (requestCode == ThemeConstants.requestCodeFirst && resultSet.get()) {
            ThemeManager.showSetResult(WallpaperPreviewActivity.this, mThemeId);
            de.greenrobot.event.EventBus.getDefault().post(new EmptyMarkerO());
            wallpaperSet = true;
        }
        if (theme.isVideo()) {
            Intent service = new Intent(this, ThemeBridgeService.class);
            ServiceConnection connection = new PreviewServiceConnection(this, resultSet);
            bindService(service, connection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Falls back to the still image while a download is partway done or the theme isn't
     * downloaded; otherwise it replaces any previous player with a new muted, looping MediaPlayer
     * on the downloaded file.
     */
    private void showVideoPreview(ThemeItem theme) {
        if (isFinishing()) return;
        final int percent = progressBar.getProgress();
        // For example, progress 0 with the file on disk plays the video, while progress 60 shows
        // the image.
        if ((percent < 100 && percent > 0) || !ThemeManager.isThemeDownload(this.theme, this)) {
            imageView.setVisibility(View.VISIBLE);
            ThemeImageLoader.setRemoteImageView(imageView, this.theme, this);
            return;
        }
        findViewById(R.id.cardview).setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        // The old player is stopped and released first, so repeated calls from onPostResume or the
        // download event don't leave an earlier player running.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        if (videoView != null) {
            try {
                File video = ThemeManager.getThemeVideo(theme, this);
                Uri uri = Uri.fromFile(video);
                // setDataSource receives the plain file path taken from the Uri.
                mediaPlayer.setDataSource(uri.getPath());
                SurfaceHolder surfaceHolder = videoView.getHolder();
                videoView.setVisibility(View.VISIBLE);
                videoView.getHolder().setFormat(PixelFormat.TRANSPARENT);
                videoView.setBackgroundColor(Color.parseColor("#00000000"));
                // The display is attached only once the surface exists, through
                // PreviewSurfaceCallback.
                surfaceHolder.addCallback(new PreviewSurfaceCallback());
                mediaPlayer.setVolume(0, 0);
                mediaPlayer.setLooping(true);
                mediaPlayer.setOnCompletionListener(new WallpaperPreviewLoopListener(this));
                mediaPlayer.setOnPreparedListener(new WallpaperPreviewPreparedListener(this));
                // prepare blocks until the file is ready; any failure here is only printed and
                // leaves the player unprepared.
                mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps the screen open only during the first 7000 ms of a partial download. With progress 40
     * and 3 s elapsed, a toast appears. After 9 s, or at progress 0 or 100, the activity finishes.
     */
    final void finishIfNotDownloading() {
        int percent = progressBar.getProgress();
        if (percent > 0 && percent < 100 && System.currentTimeMillis() - downloadStartTime < 7000) {
            String message = getString(R.string.download_wait);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
    }

    /**
     * Ties the player to the surface's life: surfaceCreated sets the surface as the display, and
     * surfaceDestroyed detaches, stops and releases the player, ignoring any error.
     */
    private class PreviewSurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            try {
                mediaPlayer.setDisplay(surfaceHolder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int p1, int p2, int p3) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            try {
                mediaPlayer.setDisplay(null);
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
                // ignored.
            }
        }
    }
}
