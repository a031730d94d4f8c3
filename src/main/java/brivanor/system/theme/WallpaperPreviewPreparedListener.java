/*
 * Prepared listener that starts the wallpaper preview's MediaPlayer once it is ready. It goes
 * through DeviceUtil.safeStartMediaPlayer instead of calling start directly.
 */
package brivanor.system.theme;

import android.media.MediaPlayer;

import brivanor.system.wallpaper.helper.DeviceUtil;

class WallpaperPreviewPreparedListener implements MediaPlayer.OnPreparedListener {
    final WallpaperPreviewActivity activity;

    WallpaperPreviewPreparedListener(WallpaperPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        DeviceUtil.safeStartMediaPlayer(mediaPlayer);
    }
}
