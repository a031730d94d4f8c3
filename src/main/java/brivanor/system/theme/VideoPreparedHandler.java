/*
 * MediaPlayer callback that, once the video is prepared, rewinds to the start and begins playback
 * through DeviceUtil.safeStartMediaPlayer.
 */
package brivanor.system.theme;

import android.media.MediaPlayer;

import brivanor.system.wallpaper.helper.DeviceUtil;

class VideoPreparedHandler implements MediaPlayer.OnPreparedListener {
    final ThemeListActivity activity;

    VideoPreparedHandler(ThemeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
        DeviceUtil.safeStartMediaPlayer(mediaPlayer);
    }
}
