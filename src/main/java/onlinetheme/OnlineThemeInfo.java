package onlinetheme;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import app.permission.Theme2;

/** A keyboard theme installed on the device as its own app; its name and pictures come from that app. */
public class OnlineThemeInfo extends Theme2 {
    public final Context themeContext;

    /**
     * Throws when packageName isn't installed, so a removed theme app fails here rather than on
     * first draw.
     */
    public OnlineThemeInfo(Context context, String packageName) throws PackageManager.NameNotFoundException {
        super(packageName, null, "online");
        PackageManager manager = context.getPackageManager();
        ApplicationInfo info = manager.getApplicationInfo(packageName, 0);
        displayName = String.valueOf(manager.getApplicationLabel(info));
        // name and displayName both take the app's label.
        name = displayName;
        // A context of the theme app, so its resources resolve against its own package.
        themeContext = context.createPackageContext(packageName, 0);
    }

    /** The theme app's drawable of that name, null when it has none. */
    public Drawable loadPreviewDrawable(String name) {
        // getIdentifier returns 0 for an unknown name, which yields null instead of a lookup
        // exception.
        int id = themeContext.getResources().getIdentifier(name, "drawable", packageName);
        return id == 0 ? null : ResourcesCompat.getDrawable(themeContext.getResources(), id, null);
    }

    @Override
    public Drawable getPreviewDrawable(String name) {
        return loadPreviewDrawable(name);
    }

    public Drawable getBackgroundDrawable() {
        return loadPreviewDrawable("keyboard_background");
    }
}
