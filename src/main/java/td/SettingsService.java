/*
 * Reads and writes the keyboard's sound choice and its volume through PreferenceHelper. The sound
 * name is handled by static methods under "keyboard_sound", and the volume by instance methods
 * under "keyboard_sound_volume".
 */
package td;

import app.util.PreferenceHelper;

/**
 * The keyboard's sound settings: the chosen sound and its volume (-1 while unset).
 */
public final class SettingsService {

    public static String getSoundSetting(String def) {
        return PreferenceHelper.getString("keyboard_sound", def);
    }

    public static void setSoundSetting(String sound) {
        PreferenceHelper.putString("keyboard_sound", sound);
    }

    public float getSoundVolume() {
        return PreferenceHelper.prefs().getFloat("keyboard_sound_volume", -1f);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after this call already sees the new volume.
     */
    public void setSoundVolume(float volume) {
        PreferenceHelper.prefs().edit().putFloat("keyboard_sound_volume", volume).apply();
    }
}
