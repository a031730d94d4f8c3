/*
 * Live wallpaper engine that chooses a theme id from three stored keys in turn. It loads either
 * the bundled raw video or the theme's downloaded file into a fresh MediaPlayer, then plays it
 * muted and looping on the wallpaper surface. The constructor and every gain of visibility rebuild
 * the player. Surface creation and every gain of visibility attach it to the surface and prepare
 * it. Hiding the wallpaper or destroying its surface stops it. When preparing succeeds,
 * Service2PreparedListener receives the player.
 */
package brivanor.system.theme;

import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import brivanor.system.wallpaper.helper.DeviceUtil;

import java.io.File;
import java.io.IOException;

/**
 * Second wallpaper service with the same flow as VideoWallpaperService, so two wallpapers can be
 * registered side by side. It uses its own prepared listener, and each engine its own player.
 */
public class VideoWallpaperService2 extends WallpaperService {

   @Override
   public Engine onCreateEngine() {

      return new WallpaperEngine();
   }

   class WallpaperEngine extends Engine {
      private SurfaceHolder surfaceHolder;
      MediaPlayer mediaPlayer;
      String themeId;

      public WallpaperEngine() {
         super();
         // Loads the player early so onSurfaceCreated has a source ready to prepare.
         loadTheme();

      }

      @Override
      public void onSurfaceCreated(SurfaceHolder holder) {
         super.onSurfaceCreated(holder);

         // Stored because onVisibilityChanged prepares later players on this same surface.
         surfaceHolder = holder;
         prepareMediaPlayer(surfaceHolder);

      }

      @Override
      public void onSurfaceDestroyed(SurfaceHolder holder) {
         super.onSurfaceDestroyed(holder);

         // Stops without releasing; loadTheme releases this player when the wallpaper is next
         // shown.
         DeviceUtil.safeStopMediaPlayer(mediaPlayer);


      }

      @Override
      public void onVisibilityChanged(boolean visible) {
         super.onVisibilityChanged(visible);


         // Exceptions here are discarded without logging, including the one thrown when the
         // surface does not exist yet.
         try {

            if (visible) {
               loadTheme();
               prepareMediaPlayer(surfaceHolder);
            } else {

               DeviceUtil.safeStopMediaPlayer(mediaPlayer);
            }
         } catch (Exception e) {


         }

      }

      private void prepareMediaPlayer(SurfaceHolder holder) {
         if (mediaPlayer != null) {
            // Requires a non-null holder; callers pass the saved surfaceHolder.
            mediaPlayer.setSurface(holder.getSurface());
            mediaPlayer.setVolume(0, 0);
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(new Service2PreparedListener(VideoWallpaperService2.this));
            try {
               // prepare blocks until the video is ready; a bad or missing source ends here and
               // leaves the player unprepared.
               mediaPlayer.prepare();
            } catch (Exception e) {
               e.printStackTrace();
            }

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
         // The old player is freed before replacement so an engine never holds two native players.
         if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
         }

         // A null theme or a local one uses the raw resource video; a remote theme uses the file
         // from ThemeFileHelper.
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
               // Takes the path back out of the file Uri, so setDataSource gets a plain path.
               mediaPlayer.setDataSource(uri.getPath());
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }
   }
}
