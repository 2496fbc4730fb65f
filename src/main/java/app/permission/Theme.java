package app.permission;

import android.graphics.drawable.Drawable;

/**
 * The keyboard theme in use, as the sound screen reads it.
 */
public interface Theme {
    boolean isValid();

    /**
     * This may be null, since Theme2 has no icon unless a subclass supplies one.
     */
    Drawable getIcon();
}
