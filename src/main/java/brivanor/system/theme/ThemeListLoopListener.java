/*
 * Completion listener that seeks a finished MediaPlayer back to position 0. It does not call start
 * itself.
 */
package brivanor.system.theme;

import android.media.MediaPlayer;

class ThemeListLoopListener implements MediaPlayer.OnCompletionListener {
    final ThemeListActivity activity;

    ThemeListLoopListener(ThemeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
