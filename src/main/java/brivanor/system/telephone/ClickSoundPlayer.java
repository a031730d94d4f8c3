/*
 * Eagerly created singleton holding a SoundPool for UI click sounds. playClick plays the id stored
 * under key 1 in soundIds, and only when the sound preference is on and such an id exists.
 */
package brivanor.system.telephone;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import java.util.HashMap;

public class ClickSoundPlayer {

    private static final Integer soundIdPrimary = 4;
    private static final Integer soundIdSecondary = 5;
    private SoundPool soundPool;
    public static final ClickSoundPlayer instance = new ClickSoundPlayer();
    HashMap<Integer, Integer> soundIds = new HashMap<>();


    private ClickSoundPlayer() {
        loadSounds();
    }

    /**
     * From Lollipop on, the pool is built with up to 12 streams on the music stream type. Before
     * that, the legacy constructor is used with 3 streams and source quality 5.
     */
    private void loadSounds() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            final int maxStream = 12;

            builder.setMaxStreams(maxStream);

            AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder();
            audioAttributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(audioAttributesBuilder.build());

            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 5);
        }
    }

    public void playClick() {
        if (VoiceSupport.supportVoice()) {
            // A missing entry under key 1 yields null, and no sound is played.
            Integer soundId = soundIds.get(1);
            if (soundId != null) {
                soundPool.play(soundId, 1.0F, 1.0F, 0, 0, 1.0F);
            }
        }
    }
}
