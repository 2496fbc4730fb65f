package app.permission;

/**
 * Keeps the keyboard theme in use.
 */
public final class ThemeManager {
    public Theme currentTheme;

    public static final class Holder {
        public static final ThemeManager INSTANCE = new ThemeManager();
    }
}
