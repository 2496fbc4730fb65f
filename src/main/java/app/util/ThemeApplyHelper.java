package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.permission.Theme2;
import app.permission.ThemeManager;
import diy.DiyTheme;
import sound.SoundListFragment;

/** Makes a theme the keyboard's current one. */
public final class ThemeApplyHelper {
    /** type "diy": the theme made in the maker and saved under timeStamp; false when it can't be read. */
    public static boolean apply(Context context, String type, String name, String timeStamp) {
        // Only timeStamp picks the theme; type and name are not read.
        Theme2 theme = ThemeManager.Companion.INSTANCE.findCustomTheme(timeStamp);
        if (theme == null) {
            return false;
        }
        ThemeManager.Companion.INSTANCE.selectTheme(theme);
        // the key sound picked in the maker becomes the keyboard's
        String sound = ((DiyTheme) theme).theme.sound;
        // An empty sound keeps the current key sound; the theme is already selected either way.
        if (!TextUtils.isEmpty(sound)) {
            SoundListFragment.Companion.applySound(sound);
        }
        return true;
    }
}
