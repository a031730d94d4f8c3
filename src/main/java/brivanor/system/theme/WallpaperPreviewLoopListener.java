/*
 * Completion listener for the wallpaper preview's MediaPlayer. It seeks back to position 0 when
 * playback ends, without calling start.
 */
package brivanor.system.theme;

import android.media.MediaPlayer;

class WallpaperPreviewLoopListener implements MediaPlayer.OnCompletionListener {
    final WallpaperPreviewActivity activity;

    WallpaperPreviewLoopListener(WallpaperPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
