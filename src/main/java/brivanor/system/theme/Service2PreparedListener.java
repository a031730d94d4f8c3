/*
 * Starts the MediaPlayer through DeviceUtil.safeStartMediaPlayer as soon as it reports prepared,
 * so playback begins without a separate start call.
 */
package brivanor.system.theme;

import android.media.MediaPlayer;

import brivanor.system.wallpaper.helper.DeviceUtil;

class Service2PreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoWallpaperService2 service;

    Service2PreparedListener(VideoWallpaperService2 service) {
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        DeviceUtil.safeStartMediaPlayer(mediaPlayer);
    }
}
