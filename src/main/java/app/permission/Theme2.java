package app.permission;

import android.graphics.drawable.Drawable;

/**
 * A keyboard theme the app knows: its package (the key it is applied by), its name and its pictures.
 */
public class Theme2 {
    public final String packageName;
    public final String displayName;
    public final String name;
    public final String source;

    public Theme2(String packageName, String displayName, String source) {
        this.packageName = packageName;
        this.displayName = displayName;
        this.name = displayName;
        this.source = source;
    }

    public Drawable getIconDrawable() {
        return null;
    }

    public Drawable getPreviewDrawable(String name) {
        return null;
    }

    /** Colour of the given theme key, 0 when the theme has none. */
    public int getColor(String key) {
        return 0;
    }
}
