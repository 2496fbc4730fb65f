package app.permission;

/**
 * Keeps the keyboard theme in use.
 */
public final class ThemeManager {
    public Theme2 currentTheme;

    public static final class Holder {
        public static final ThemeManager INSTANCE = new ThemeManager();
    }

    public static final class Companion {
        public static final ThemeManager INSTANCE = Holder.INSTANCE;
    }

    public void selectTheme(Theme2 theme) {
        currentTheme = theme;
    }
}
