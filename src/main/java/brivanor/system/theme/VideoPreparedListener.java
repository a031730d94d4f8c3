/*
 * Starts the lock screen video once the player reports it is prepared, but only while the screen
 * is on; it starts the activity's current mediaPlayer rather than the mp argument.
 */
package brivanor.system.theme;

import android.media.MediaPlayer;

import brivanor.system.wallpaper.helper.SystemUtil;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final PandaLockScreenActivity activity;

    VideoPreparedListener(PandaLockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (SystemUtil.isScreenOn()) {
            activity.mediaPlayer.start();

        }
    }
}
