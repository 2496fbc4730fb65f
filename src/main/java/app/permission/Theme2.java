package app.permission;

import android.graphics.drawable.Drawable;

/** A keyboard theme: its kind (e.g. "diy"), name and id. */
public class Theme2 implements Theme {
    public String type;
    public String name;
    public String id;

    /** The theme's own icon; a theme made in the maker has none. */
    public Drawable getIconDrawable() {
        return null;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public Drawable getIcon() {
        return getIconDrawable();
    }
}
