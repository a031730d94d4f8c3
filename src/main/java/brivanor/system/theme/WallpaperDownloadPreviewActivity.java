/*
 * Preview screen for one theme, chosen by the "theme_id" intent extra. It shows a blurred
 * background and a snapshot of the theme, and a download button that reads as preview when the
 * theme is already downloaded. It wires the cancel, return and download buttons to their
 * listeners, then loads an ad block over the window. onCreate must resolve the theme before
 * initView, because every view setup step reads it.
 */
package brivanor.system.theme;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.ad.AdRequest2;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.ui.AbstractActivity;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class WallpaperDownloadPreviewActivity extends AbstractActivity {
   private ImageView blurView;
   private ImageView snapshotView;
   private String mThemeId;
   private View adView;
   ThemeItem theme;
   private TextView downloadButton;
   private List<ThemeItem> relatedThemes = new ArrayList<ThemeItem>();

   private void initView() {
      DeviceUtil.setStatusBar(getWindow(), findViewById(R.id.status_bar));
      snapshotView = findViewById(R.id.image_wallpaper_snapshot);
      blurView = findViewById(R.id.background_blur_image);
      adView = findViewById(R.id.layout_ad_view);
      downloadButton = findViewById(R.id.btn_download);
      // Only the already-downloaded case changes the label; otherwise the button keeps its layout
      // text.
      if (ThemeManager.isThemeDownload(theme,this)) {
         downloadButton.setText(ResourceUtil.getString(R.string.preview));
      }
      ThemeImageLoader.setBackgroundBlur(theme, this, blurView);
      ThemeImageLoader.setRemoteImageView(snapshotView, theme, this);

      findViewById(R.id.btn_cancel).setOnClickListener(new DownloadPreviewBackListener(this));
      findViewById(R.id.layout_return).setOnClickListener(new DownloadPreviewCloseListener(this));
      // Same view as downloadButton; opening the wallpaper is handled by WallpaperOpenListener.
      findViewById(R.id.btn_download).setOnClickListener(new WallpaperOpenListener(this));
   }

   private void reloadAd() {
      // The ad block searches the whole window and reports results to ResultAdListener.
      AdBlock adBlock = new AdBlock(getWindow().getDecorView(), new ResultAdListener(this));

      ArrayList<AdRequest2> requestList = new ArrayList<AdRequest2>();

      // Facebook and AdMob are added only when RemoteConfig enables them for DWLPRV, defaulting to
      // enabled; the three blocks after them are always added, giving up to five requests.
      if (RemoteConfig.getFacebookEnabled("DWLPRV", true)) {
         AdRequest2 request = new AdRequest2("facebook", "DWLPRV", "YOUR_FACEBOOK_PLACEMENT_ID");
         requestList.add(request);
      }

      if (RemoteConfig.getAdmobEnabled("DWLPRV", true)) {
         AdRequest2 request = new AdRequest2("admob", "DWLPRV", "YOUR_ADMOB_AD_UNIT_ID");
         requestList.add(request);
      }
      {
         AdRequest2 request = new AdRequest2("mobivista", "DWLPRV", "YOUR_MOBVISTA_UNIT_ID");
         requestList.add(request);
      }


      {
         // placeholder InMobi placement id
         AdRequest2 request = new AdRequest2("inmobi", "DWLPRV", 0L);
         requestList.add(request);
      }
      {
         // placeholder DAP placement id
         AdRequest2 request = new AdRequest2("dap", "DWLPRV", 0);
         requestList.add(request);
      }

      // The list order is Facebook, AdMob, mobivista, inmobi, dap.
      adBlock.setReadyRequestList(requestList);
      adBlock.startLoading();
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_wallpaper_download_preview);
      mThemeId = getIntent().getStringExtra("theme_id");

      // Resolved before initView, which passes theme to the download check and both image loaders.
      theme = ThemeManager.getThemeObject(mThemeId);

      initView();

      // Ads start loading only after the views exist.
      reloadAd();
   }
}
