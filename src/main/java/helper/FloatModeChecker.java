package helper;

import android.content.res.Resources;

import com.ikeyboard.theme.panda.R;

/**
 * The wallpaper that ships with the app (drawable "wallpaper" of the theme package, else the keyboard background).
 */
public final class FloatModeChecker {
    private FloatModeChecker() {}

    public static int getImage(Resources resources) {
        // The drawable is looked up by name at runtime. A result of 0 means not found, and then
        // the bundled background is used.
        int id = resources.getIdentifier("wallpaper", "drawable", "com.ikeyboard.theme.panda");
        return id != 0 ? id : R.drawable.keyboard_background;
    }
}
