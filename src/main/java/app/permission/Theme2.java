package app.permission;

import android.graphics.drawable.Drawable;

/** A keyboard theme: its kind (e.g. "diy"), name and id. */
public class Theme2 {
    public String type;
    public String name;
    public String id;

    /** The theme's own icon; a theme made in the maker has none. */
    public Drawable getIconDrawable() {
        return null;
    }
}
