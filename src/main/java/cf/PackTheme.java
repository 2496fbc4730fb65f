/*
 * Wraps an unpacked theme folder. The folder's name goes in as the package name, with type "pack",
 * and a ThemeResources over the folder path serves the icon, previews, background and colours by
 * resource name.
 */
package cf;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.permission.Theme2;

import java.io.File;

import theme.resource.ThemeResources;

/**
 * A theme package downloaded and unpacked into the app's files; its colours and pictures are read
 * from that folder.
 */
public final class PackTheme extends Theme2 {
    public final File folder;
    public final ThemeResources resources;

    public PackTheme(Context context, File folder, String displayName) {
        super(folder.getName(), displayName, "pack");
        this.folder = folder;
        this.resources = new ThemeResources(context, folder.getPath());
    }

    @Override
    public Drawable getIconDrawable() {
        // The icon is the folder's resource named "icon". Previews use the name they are given,
        // and the background uses "keyboard_background".
        return resources.drawableFactory.getDrawable("icon");
    }

    @Override
    public Drawable getPreviewDrawable(String name) {
        return resources.drawableFactory.getDrawable(name);
    }

    public Drawable getBackgroundDrawable() {
        return resources.drawableFactory.getDrawable("keyboard_background");
    }

    @Override
    public int getColor(String key) {
        return resources.colorReader.getColor(key);
    }
}
