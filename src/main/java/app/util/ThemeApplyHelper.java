package app.util;

import android.content.Context;

import app.permission.Theme2;
import app.permission.ThemeManager;

/** Makes a theme the keyboard's current one. */
public final class ThemeApplyHelper {
    /** type "diy": a theme made in the maker, named name and saved under timeStamp. */
    public static boolean apply(Context context, String type, String name, String timeStamp) {
        Theme2 theme = new Theme2();
        theme.type = type;
        theme.name = name;
        theme.id = timeStamp;
        ThemeManager.Companion.INSTANCE.selectTheme(theme);
        return true;
    }
}
