package brivanor.system.theme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.GDXActivity;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import brivanor.system.download.DownloadRequest;
import brivanor.system.download.DownloadTask;
import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.ad.AdRequest2;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.ResourceUtil;
import brivanor.system.wallpaper.thread.TaskExecutor;
import de.greenrobot.event.EventBus;

/**
 * Preview of a 3D (libGDX) theme: the snapshot until the theme is downloaded, then the scene
 * itself; the button downloads it or sets it as the live wallpaper.
 */
public class GDXPreviewActivity extends GDXActivity {
    ThemeItem themeItem;
    boolean clickAdEnabled;
    View downloadLayout;
    TextView sizeText;
    String serviceClassName;
    private TextView downloadText;
    private TextView percentText;
    private ProgressBar progressBar;
    private ImageView imageView;
    private long downloadStartTime;
    private WallpaperController controller;

    @Override
    public ViewGroup getGDXLayout() {
        View layout = findViewById(R.id.layout_gdx);
        layout.setVisibility(View.VISIBLE);
        return (ViewGroup) layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_theme_preview_text);
        themeItem = ThemeManager.getThemeObject(getIntent().getStringExtra("theme_id"));
        DeviceUtil.setStatusBar(getWindow(), findViewById(R.id.layout_status));
        progressBar = findViewById(R.id.layout_progress);
        percentText = findViewById(R.id.tv_percent);
        downloadText = findViewById(R.id.tv_download);
        downloadLayout = findViewById(R.id.layout_download);
        downloadLayout.setOnClickListener(this);
        sizeText = findViewById(R.id.size);
        imageView = findViewById(R.id.image);
        findViewById(R.id.layout_return).setOnClickListener(new GdxPreviewClickListener(this));
        ((TextView) findViewById(R.id.uploader)).setText("@" + NameList.getName(Math.abs(themeItem.themeId.hashCode()) % NameList.length()));
        ThemeImageLoader.setBackgroundBlur(themeItem, this, (ImageView) findViewById(R.id.snapshot));
        boolean downloaded = ThemeManager.isThemeDownload(themeItem, this);
        clickAdEnabled = !downloaded && PrefsStore.isFacebookReceiver()
                && DeviceUtil.isRandomHit(RemoteConfig.getServerConfig("dl_ict_rt", 5));
        if (!downloaded) {
            findViewById(R.id.layout_size).setVisibility(View.VISIBLE);
            sizeText.setText(String.format(ResourceUtil.getString(R.string.file_size), ResourceUtil.getString(R.string.analyze_resource)));
            TaskExecutor.run(new GdxPreviewRunnable(this));
        }
        showPreview();
        updateActionText();
        registerEventBus();
        loadAds();
    }

    /**
     * The scene once the theme is on the device, else its snapshot.
     */
    private void showPreview() {
        if (!ThemeManager.isThemeDownload(themeItem, this)) {
            imageView.setVisibility(View.VISIBLE);
            ThemeImageLoader.setRemoteImageView(imageView, themeItem, this);
            return;
        }
        imageView.setVisibility(View.GONE);
        if (controller == null) {
            controller = new WallpaperController(this);
            controller.initialGDX(ThemeManager.getTheme3DRoot(this) + "/" + themeItem.themeId);
            initialize(controller.gdx);
        }
    }

    private void updateActionText() {
        boolean downloading = ThemeManager.isThemeDownloading(themeItem);
        downloadText.setVisibility(downloading ? View.GONE : View.VISIBLE);
        percentText.setVisibility(downloading ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(downloading ? View.VISIBLE : View.GONE);
        downloadText.setText(ResourceUtil.getString(ThemeManager.isThemeDownload(themeItem, this) ? R.string.set_as : R.string.download));
    }

    final void loadAds() {
        AdBlock.AdRequestConfig config = clickAdEnabled ? new GdxPreviewAdListener(this) : new GdxPreviewAdConfig(this);
        AdBlock adBlock = new AdBlock(getWindow().getDecorView(), config);
        List<AdRequest2> requests = new ArrayList<>();
        if (RemoteConfig.getFacebookEnabled("WALPVW", true)) {
            requests.add(new AdRequest2("facebook", "WALPVW", "YOUR_FACEBOOK_PLACEMENT_ID"));
        }
        if (RemoteConfig.getAdmobEnabled("WALPVW", true)) {
            requests.add(new AdRequest2("admob", "WALPVW", "YOUR_ADMOB_AD_UNIT_ID"));
        }
        adBlock.setReadyRequestList(requests);
        adBlock.setBanner(true);
        adBlock.startLoading();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.layout_download || ThemeManager.isThemeDownloading(themeItem)) {
            return;
        }
        if (ThemeManager.isThemeDownload(themeItem, this)) {
            // As the video preview does: the bridge service stores tmp_theme_id, which the scene
            // reads, and then sets the wallpaper.
            serviceClassName = DeviceUtil.isServiceExisted(GDXWallpaperService.class.getName())
                    ? GDXWallpaperService2.class.getName() : GDXWallpaperService.class.getName();
            ThemeManager.trySetRemoteValue(this, themeItem);
        } else {
            downloadStartTime = System.currentTimeMillis();
            progressBar.setProgress(0);
            percentText.setText(ResourceUtil.getString(R.string.download) + " 0%");
            downloadText.setVisibility(View.GONE);
            percentText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            TaskExecutor.run(new GdxDownloadTask(this, themeItem));
        }
    }

    public void onEventMainThread(DownloadRequest request) {
        if (request.themeId.equals(themeItem.themeId)) {
            progressBar.setProgress(request.kind);
            percentText.setText(ResourceUtil.getString(R.string.download) + " " + request.kind + "%");
        }
    }

    public void onEventMainThread(DownloadTask task) {
        progressBar.setProgress(100);
        updateActionText();
        showPreview();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AtomicBoolean resultSet = new AtomicBoolean(true);
        if (resultCode == RESULT_OK) {
            handleActivityResult(resultSet, requestCode);
        } else {
            // The chooser may report a cancel although the wallpaper runs; it is checked again.
            TaskExecutor.scheduleTaskOnUiThread(500, new GdxServiceCheckTask(this, resultSet, requestCode));
        }
    }

    final void handleActivityResult(AtomicBoolean resultSet, int requestCode) {
        if (requestCode == ThemeConstants.requestCodeSecond && resultSet.get()) {
            ThemeManager.showSetResult(this, themeItem.themeId);
            EventBus.getDefault().post(new EmptyMarkerO());
        }
        bindService(new Intent(this, ThemeBridgeService.class), new GdxServiceConnection(this, resultSet), Context.BIND_AUTO_CREATE);
    }

    /**
     * Size of the theme's file in MB, from the Content-Length of its address; blocking.
     */
    final void fetchFileSize() {
        try {
            URLConnection conn = new URL(themeItem.remoteResAddress).openConnection();
            conn.connect();
            long contentLength = conn.getContentLengthLong();
            if (contentLength > 0) {
                TaskExecutor.runOnUiThread(new GdxPreviewSizeUpdater(this, new DecimalFormat("#.##"), contentLength / 1048576f));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves the screen, except during the first 7 s of a running download.
     */
    final void finishSafely() {
        if (ThemeManager.isThemeDownloading(themeItem) && System.currentTimeMillis() - downloadStartTime < 7000) {
            Toast.makeText(this, R.string.download_wait, Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finishSafely();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
        if (controller != null) {
            controller.destroy();
        }
    }
}
