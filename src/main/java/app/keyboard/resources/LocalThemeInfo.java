/*
 * Describes the theme built into this app. Its package name is the app's own, its name comes from
 * app_name, and its source is "local". The icon is resolved from ic_icon through the stored
 * context.
 */
package app.keyboard.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.permission.Theme2;

/**
 * The keyboard theme built into this app (its own package).
 */
public final class LocalThemeInfo extends Theme2 {
    private final Context context;

    public LocalThemeInfo(Context context) {
        super(context.getPackageName(), context.getString(com.ikeyboard.theme.panda.R.string.app_name), "local");
        this.context = context;
    }

    @Override
    public Drawable getIconDrawable() {
        return ContextCompat.getDrawable(context, com.ikeyboard.theme.panda.R.drawable.ic_icon);
    }
}
