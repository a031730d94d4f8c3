/*
 * Once the ringtone MediaPlayer is prepared, this wires up the volume and flash toggle buttons,
 * starts flash blinking through EventBus when it is allowed, applies the sound preference, and
 * begins playback. Playback starts last, so the buttons and the volume are already set up when the
 * sound begins.
 */
package brivanor.system.telephone;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.ImageView;

import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.event.FlashStartEvent;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.FlashToggleListener;
import brivanor.system.wallpaper.helper.SoundToggleListener;

import de.greenrobot.event.EventBus;

public class RingtonePreparedListener implements MediaPlayer.OnPreparedListener {

    final ImageView volumeButton;
    final ImageView flashButton;
    final Activity activity;

    public RingtonePreparedListener(Activity activity, ImageView volumeButton, ImageView flashButton) {
        this.activity = activity;
        this.volumeButton = volumeButton;
        this.flashButton = flashButton;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        AudioManager audioManager = (AudioManager) ApplicationLike.getInstance().getSystemService(Context.AUDIO_SERVICE);

        // The ratio log(max - cur) / log(max) for the music stream is passed to
        // SoundToggleListener; for example, max 15 and cur 5 give ln 10 / ln 15 ≈ 0.85. It stays 0
        // when AudioManager is unavailable.
        float log2 = 0F;
        if (audioManager != null) {
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int cur = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            log2 = (float) (Math.log(max - cur) / Math.log(max));
        }

        // Only volumeButton is null-checked, and flashButton is wired inside the same branch, so
        // both listeners are set only when volumeButton exists.
        if (volumeButton != null) {
            volumeButton.setOnClickListener(new SoundToggleListener(ApplicationLike.getInstance(), mp, log2, volumeButton));
            flashButton.setOnClickListener(new FlashToggleListener(activity,
                    flashButton));
        }
        // FlashStartEvent is posted only when camera permission is granted and
        // "call_flash_enabled" is on; that preference defaults to off.
        boolean cameraGranted = DeviceUtil.checkPermissionCamera(activity, 0);
        if (cameraGranted && PrefsStore.getBoolean("call_flash_enabled", false))
            EventBus.getDefault().post(new FlashStartEvent());

        // The sound preference defaults to on; when it is off, the player is muted with zero left
        // and right volume but still started.
        if (!PrefsStore.getBoolean("call_sound_enabled", true))
            mp.setVolume(0, 0);

        mp.start();
    }
}
