package app.permission;

/** Holds the keyboard's current theme. */
public final class ThemeManager {
    public Theme2 currentTheme;

    public static final class Companion {
        public static final ThemeManager INSTANCE = new ThemeManager();
    }

    public void selectTheme(Theme2 theme) {
        currentTheme = theme;
    }
}
