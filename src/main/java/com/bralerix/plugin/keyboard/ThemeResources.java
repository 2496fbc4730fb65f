package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.res.ResourcesCompat;

import app.permission.Theme2;
import app.permission.ThemeManager;
import cf.PackTheme;
import diy.DiyTheme;

/**
 * A keyboard theme's colours, pictures, font and video for the preview, by name: a theme pack's
 * (or the current theme maker theme's, named by its id) own files first, then the resources of the
 * theme's package (an installed theme app, or this app's built-in theme), then this app's
 * resources of the same name.
 */
public final class ThemeResources {
    /** The theme package's context when it is installed, else the app's. */
    public final Context context;
    /** The theme's package name. */
    public final String key;
    /** -1 until read, then 1 for a flat key layout, else 0. */
    public int flatLayout = -1;
    private final Context appContext;
    private final Theme2 theme;

    public ThemeResources(Context appContext, String packageName) {
        this.appContext = appContext;
        this.key = packageName;
        Theme2 current = ThemeManager.INSTANCE.currentTheme;
        // The current theme-maker theme is used when its id matches; any other name goes through
        // ThemeManager.find.
        this.theme = current instanceof DiyTheme && current.id.equals(packageName) ? current : ThemeManager.find(packageName);
        Context themeContext = appContext;
        // Only a theme from another package without its own files gets a package context. If the
        // package is missing or any runtime failure occurs, the app's context is kept.
        if (!appContext.getPackageName().equals(packageName) && !ownFiles()) {
            try {
                themeContext = appContext.createPackageContext(packageName, 0);
            } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                themeContext = appContext;
            }
        }
        this.context = themeContext;
    }

    private boolean ownFiles() {
        return theme instanceof PackTheme || theme instanceof DiyTheme;
    }

    /** The context whose package holds the named resource: the theme's first, else the app's; null for none. */
    private Context source(String name, String type) {
        // The theme's package is checked first, so its resource of a given name overrides this
        // app's.
        if (id(context, name, type) != 0) {
            return context;
        }
        return id(appContext, name, type) != 0 ? appContext : null;
    }

    private static int id(Context owner, String name, String type) {
        // getIdentifier returns 0 when nothing of that name and type exists.
        return owner.getResources().getIdentifier(name, type, owner.getPackageName());
    }

    public Drawable getDrawable(String name) {
        // A pack or theme-maker picture wins; null falls through to package resources.
        if (ownFiles()) {
            Drawable d = theme.getPreviewDrawable(name);
            if (d != null) {
                return d;
            }
        }
        Context owner = source(name, "drawable");
        return owner == null ? null : ResourcesCompat.getDrawable(owner.getResources(), id(owner, name, "drawable"), null);
    }

    /** The named colour, 0xFF000000 when no source has it. */
    public int getColor(String name) {
        // A stored colour of 0 (transparent black) counts as absent and falls through.
        int color = ownFiles() ? theme.getColor(name) : 0;
        if (color != 0) {
            return color;
        }
        Context owner = source(name, "color");
        return owner == null ? 0xFF000000 : ResourcesCompat.getColor(owner.getResources(), id(owner, name, "color"), null);
    }

    /** The theme's key font (font resource "keyboard_font"), null when it has none. */
    public Typeface getTypeface() {
        Context owner = source("keyboard_font", "font");
        try {
            return owner == null ? null : ResourcesCompat.getFont(owner, id(owner, "keyboard_font", "font"));
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The theme's background video (raw resource "keyboard_video"), null when it has none. */
    public Uri getVideoUri() {
        Context owner = source("keyboard_video", "raw");
        // An android.resource URI with the numeric raw id, in whichever package holds it.
        return owner == null ? null : Uri.parse("android.resource://" + owner.getPackageName() + "/" + id(owner, "keyboard_video", "raw"));
    }
}
