package brivanor.system.telephone;

import brivanor.system.wallpaper.data.PrefsStore;

/**
 * Sound stays on unless the preference is stored as false.
 */
public class VoiceSupport {

    public static boolean supportVoice() {
        /**
         * DESC: Sound sharePre switch
         * SOURCE: Preferences
         * FIELD: sound_enabled
         * TYPE: boolean
         * DEFAULT: true
         */
        return PrefsStore.getBoolean("sound_enabled", true);
    }
}
