package app.permission;

import android.graphics.drawable.Drawable;

/**
 * A keyboard theme the app knows: its package (the key it is applied by), its name and pictures;
 * a theme made in the theme maker has type "diy" and an id instead of a package.
 */
public class Theme2 implements Theme {
    public static final String TYPE_DIY = "diy";

    public String packageName;
    public String displayName;
    public String name;
    public String source;
    public String type;
    public String id;

    public Theme2() {
    }

    public Theme2(String packageName, String displayName, String source) {
        this.packageName = packageName;
        this.displayName = displayName;
        this.name = displayName;
        this.source = source;
    }

    /**
     * Null by default. Subclasses supply their own icon.
     */
    public Drawable getIconDrawable() {
        return null;
    }

    /** A theme can be shown when it names its package or is one the user made. */
    @Override
    public boolean isValid() {
        return packageName != null || TYPE_DIY.equals(type);
    }

    @Override
    public Drawable getIcon() {
        return getIconDrawable();
    }

    public Drawable getPreviewDrawable(String name) {
        return null;
    }

    /** Colour of the given theme key, 0 when the theme has none. */
    public int getColor(String key) {
        // Because 0 means none, a fully transparent black can never count as a colour.
        // ThemeManager.getColor uses its default instead.
        return 0;
    }
}
