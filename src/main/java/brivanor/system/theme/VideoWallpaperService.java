/*
 * Live wallpaper whose engines pick a theme from stored settings and play its video, muted and
 * looping, on the wallpaper surface. The constructor and each gain of visibility call loadTheme,
 * which releases any old player and creates a new one with a data source. onSurfaceCreated, and
 * each gain of visibility, call prepareMediaPlayer, which binds that player to the surface and
 * prepares it synchronously. When preparing succeeds, ServicePreparedListener receives the player.
 * Hiding the wallpaper or destroying its surface stops the player through DeviceUtil. The player
 * object is kept until the next loadTheme releases it.
 */
package brivanor.system.theme;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import brivanor.system.wallpaper.helper.DeviceUtil;

import java.io.File;
import java.io.IOException;

/**
 * Live wallpaper that plays a muted, looping video. Each engine holds its own player and surface, so
 * a preview engine leaves the running wallpaper's player alone.
 */
public class VideoWallpaperService extends WallpaperService {

   private Context context = this;

   @Override
   public Engine onCreateEngine() {

      return new WallpaperEngine();
   }

   class WallpaperEngine extends Engine {
      private SurfaceHolder surfaceHolder;
      String themeId;
      MediaPlayer mediaPlayer;

      public WallpaperEngine() {
         super();
         // Sets a data source before the first surface arrives, so the player prepared in
         // onSurfaceCreated is not null.
         loadTheme();

      }

      @Override
      public void onSurfaceCreated(SurfaceHolder holder) {
         super.onSurfaceCreated(holder);
         surfaceHolder = holder;
         prepareMediaPlayer(surfaceHolder);


      }

      @Override
      public void onSurfaceDestroyed(SurfaceHolder holder) {
         super.onSurfaceDestroyed(holder);
         // The player is only stopped here; it is released and replaced the next time the engine
         // becomes visible.
         DeviceUtil.safeStopMediaPlayer(mediaPlayer);

      }

      @Override
      public void onVisibilityChanged(boolean visible) {
         super.onVisibilityChanged(visible);

         try {

            if (visible) {
               loadTheme();
               // If visibility changes before onSurfaceCreated, surfaceHolder is still null, and
               // the exception from getSurface is caught below.
               prepareMediaPlayer(surfaceHolder);
            } else {

               DeviceUtil.safeStopMediaPlayer(mediaPlayer);
            }
         } catch (Exception e) {

            e.printStackTrace();
         }

      }

      private void loadTheme() {

         // Fall back from the temporary theme to the live theme, then to the previous one.
         themeId = ThemeFileHelper.getString(getApplicationContext(), "tmp_theme_id", "");
         if (TextUtils.isEmpty(themeId)) {
            themeId = ThemeFileHelper.getString(getApplicationContext(), "real_live_theme", "");
         }
         if (TextUtils.isEmpty(themeId)) {
            themeId = ThemeFileHelper.getString(getApplicationContext(), "tmp_prev_theme_id", "");
         }

         ThemeItem live_theme = ThemeFileHelper.getThemeObject(getApplicationContext(), themeId);

         // The previous native player is released before a new one replaces it, so each engine holds
         // only one at a time.
         if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
         }

         // A theme that is missing or not remote plays the bundled raw video; only remote themes
         // play their downloaded file.
         if (live_theme == null || !live_theme.isRemote) {

            mediaPlayer = new MediaPlayer();
            try {
               mediaPlayer.setDataSource(getApplicationContext(),
                     Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.rec_male));
            } catch (IOException e) {
               e.printStackTrace();
            }

         } else {
            mediaPlayer = new MediaPlayer();
            File videoFile = ThemeFileHelper.getThemeVideo(live_theme, getApplicationContext());
            Uri uri = Uri.fromFile(videoFile);
            try {
               // If setDataSource fails, the player has no source, and the later prepare fails and
               // is only logged.
               mediaPlayer.setDataSource(uri.getPath());
            } catch (IOException e) {
               e.printStackTrace();
            }

         }
      }

      private void prepareMediaPlayer(SurfaceHolder holder) {

         if (mediaPlayer != null) {
            mediaPlayer.setSurface(holder.getSurface());
            // Zero on both channels mutes the left and right outputs.
            mediaPlayer.setVolume(0, 0);
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(new ServicePreparedListener(VideoWallpaperService.this));
            try {
               // Synchronous prepare blocks until the source is ready, so it runs on whatever
               // thread delivered the surface or visibility callback.
               mediaPlayer.prepare();
            } catch (Exception e) {
               e.printStackTrace();
            }

         }
      }
   }
}
