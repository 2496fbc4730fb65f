package app.settings;

/** One row of the app settings list; type picks the row's action in AppSettingsActivity. */
public final class SettingsItem {
    /**
     * Values as listed in loadSettings: 1, 3, 5, 6, 7, 9 or 11.
     */
    public final int type;
    public final int titleRes;

    public SettingsItem(int type, int titleRes) {
        this.type = type;
        this.titleRes = titleRes;
    }
}
