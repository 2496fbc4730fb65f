package launcher;

import android.content.Context;

/**
 * Opens another installed app for a theme.
 */
public abstract class AppLauncher {
    /**
     * Each implementation decides how the two theme flags change what gets opened.
     */
    public abstract void launch(Context context, String packageName, boolean waSpecificTheme, boolean tgSpecificTheme);
}
