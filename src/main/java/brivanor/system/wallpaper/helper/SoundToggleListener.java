/*
 * Click handler that flips the call_sound_enabled preference and swaps the sound icon. It then
 * mutes the given MediaPlayer, or restores it on both channels to the volume passed at
 * construction.
 */
package brivanor.system.wallpaper.helper;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.data.PrefsStore;

/**
 * 切换声音
 */

public class SoundToggleListener implements View.OnClickListener {

    private final Context context;
    private final MediaPlayer player;
    private final float volume;
    private final ImageView soundIcon;

    public SoundToggleListener(Context context, MediaPlayer player, float volume, ImageView soundIcon) {
        this.context = context;
        this.player = player;
        this.volume = volume;
        this.soundIcon = soundIcon;
    }

    @Override
    public void onClick(View v) {
        // Despite its name, true means sound is currently on, so this branch mutes; with the
        // default true the first click mutes.
        boolean isSilenced = PrefsStore.getBoolean("call_sound_enabled", true);
        if (isSilenced) {
            soundIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.sound_icon_close));
            PrefsStore.setBoolean("call_sound_enabled", false);
            // The preference and icon are already updated, so they change even if setVolume
            // throws; this failure is swallowed without printing anything.
            try {
                player.setVolume(0, 0);
            } catch (Exception e) {

            }

        } else {

            soundIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.sound_icon));
            PrefsStore.setBoolean("call_sound_enabled", true);
            try {
                player.setVolume(volume, volume);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
}
