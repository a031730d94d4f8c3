/*
 * Seeks the player back to the start whenever playback completes, so the next start plays from the
 * beginning.
 */
package brivanor.system.telephone;

import android.media.MediaPlayer;

class RewindOnCompletionListener implements MediaPlayer.OnCompletionListener {
    final IncomingCallerUiActivity activity;

    RewindOnCompletionListener(final IncomingCallerUiActivity activity) {
        this.activity = activity;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
