/*
 * Releases the lock screen's media player, destroys its GDX host and then finishes the activity,
 * in that order, so playback and rendering stop before the screen closes.
 */
package brivanor.system.theme;

import brivanor.system.wallpaper.helper.DeviceUtil;

class PandaDestroyTask implements Runnable {
    final PandaLockScreenActivity activity;

    PandaDestroyTask(PandaLockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.mediaPlayer != null) {
            // Each step has its own try block, so a failure while stopping the player never skips
            // destroying the host or finishing.
            try {
                DeviceUtil.safeStopMediaPlayer(activity.mediaPlayer);
                activity.mediaPlayer.release();
            } catch (Exception e) {
            }
        }
        if (activity.gdxHost != null) {
            try {
                activity.gdxHost.destroy();
            } catch (Exception ignore) {
            }
        }
        try {
            activity.finish();
        } catch (Exception ignore) {
        }
    }
}
