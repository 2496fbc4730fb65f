package app.permission;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.keyboard.resources.LocalThemeInfo;
import app.util.FileUtils;

import com.google.gson.Gson;

import cf.PackTheme;
import diy.DiyTheme;

import permission.PermissionRequest;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import panel.QuickThemeView;

/**
 * Knows the keyboard themes on this device (the built-in one and the downloaded packs under
 * files/themes), which one is applied, and answers the applied theme's colours.
 */
public final class ThemeManager {
    public static final ThemeManager INSTANCE = new ThemeManager();
    public static final ThemeManager instance = INSTANCE;

    /** The access paths the callers use; all name the one instance. */
    public static final class Companion {
        public static final ThemeManager INSTANCE = ThemeManager.INSTANCE;
        public static final ThemeManager instance = ThemeManager.INSTANCE;
    }

    public static final class Holder {
        public static final ThemeManager INSTANCE = ThemeManager.INSTANCE;
        public static final ThemeManager instance = ThemeManager.INSTANCE;
    }

    private static final String PREFS = "theme_manager";
    private static final String KEY_CURRENT = "current_theme";
    /** File in a pack folder holding the theme's display name. */
    public static final String NAME_FILE = "theme_name";

    private Context context;
    private LocalThemeInfo localTheme;
    private final List<PackTheme> packThemes = new ArrayList<>();
    public Theme2 currentTheme;
    /** Read by the detail screen, which cancels it when a theme download finishes. */
    public PermissionRequest pendingRequest;
    /** The open quick-theme popups, listed again when a theme is applied. */
    private final List<QuickThemeView> quickThemeViews = new ArrayList<>();

    public void init(Context context) {
        // The application context is kept, not the caller's, so the singleton holds no activity.
        this.context = context.getApplicationContext();
        localTheme = new LocalThemeInfo(this.context);
        // refresh must run after context is set, because it does nothing until then.
        refresh(null);
    }

    /** The folder downloaded theme packages are unpacked into, one sub-folder per package. */
    public static File themesDir(Context context) {
        return new File(context.getFilesDir(), "themes");
    }

    /** Re-reads the unpacked packs and the applied theme, then runs the callback if any. */
    public synchronized void refresh(Runnable callback) {
        // Before init, nothing is read and the callback is not run.
        if (context == null) {
            return;
        }
        packThemes.clear();
        File[] folders = themesDir(context).listFiles();
        if (folders != null) {
            for (File folder : folders) {
                // Only folders with a res sub-folder count as packs. Others are skipped.
                if (new File(folder, "res").isDirectory()) {
                    packThemes.add(new PackTheme(context, folder, readName(folder)));
                }
            }
        }
        // The saved key is either a package name or a maker theme's id. Package lookups are tried
        // first.
        String current = prefs().getString(KEY_CURRENT, null);
        Theme2 saved = findThemeByPackage(current);
        if (saved == null && current != null) {
            saved = findCustomTheme(current);
        }
        // Falls back to the built-in theme when nothing is saved or the saved theme can no longer
        // be found.
        currentTheme = saved != null ? saved : localTheme;
        // The callback runs on the caller's thread while the lock is still held.
        if (callback != null) {
            callback.run();
        }
    }

    private static String readName(File folder) {
        try {
            // Whitespace is trimmed. A missing or unreadable name file falls back to the folder's
            // name.
            return new String(Files.readAllBytes(new File(folder, NAME_FILE).toPath()), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return folder.getName();
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized List<PackTheme> getPackThemes() {
        // Returns a copy, so callers can iterate it while refresh changes the list.
        return new ArrayList<>(packThemes);
    }

    public synchronized PackTheme findPackTheme(String packageName) {
        for (PackTheme theme : packThemes) {
            if (theme.packageName.equals(packageName)) {
                return theme;
            }
        }
        return null;
    }

    public LocalThemeInfo getLocalTheme(String packageName) {
        // localTheme is null before init, so nothing matches then.
        return localTheme != null && localTheme.packageName.equals(packageName) ? localTheme : null;
    }

    public Theme2 findBuiltInTheme(String packageName) {
        return getLocalTheme(packageName);
    }

    public Theme2 findThemeByPackage(String packageName) {
        if (packageName == null) {
            return null;
        }
        Theme2 pack = findPackTheme(packageName);
        // A downloaded pack wins over the built-in theme of the same package.
        return pack != null ? pack : findBuiltInTheme(packageName);
    }

    public Theme2 findTheme(String packageName) {
        return findThemeByPackage(packageName);
    }

    public boolean hasTheme(String packageName) {
        return findThemeByPackage(packageName) != null;
    }

    /** A theme installed on the device as its own app (the built-in one is this app); a downloaded pack is not. */
    public boolean isInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    /** Only a theme this app holds can be applied; others must be downloaded first. */
    public boolean canApply(String packageName) {
        return hasTheme(packageName);
    }

    public boolean isAvailable(String packageName) {
        return canApply(packageName);
    }

    public boolean isApplied(String packageName) {
        // A null package is never counted as applied.
        return currentTheme != null && packageName != null && packageName.equals(currentTheme.packageName);
    }

    /**
     * Applies a theme the app holds (a pack, the built-in one, or one the user made in the theme
     * maker) and keeps a held one across starts; anything else is refused.
     */
    public synchronized void selectTheme(Theme2 theme) {
        if (theme == null) {
            return;
        }
        boolean diy = Theme2.TYPE_DIY.equals(theme.type);
        // Maker themes skip the held-theme check. Their saved file is only read back at refresh.
        if (!diy && !canApply(theme.packageName)) {
            return;
        }
        currentTheme = theme;
        // a theme made in the maker is kept by its id (its saved file's name)
        prefs().edit().putString(KEY_CURRENT, diy ? theme.id : theme.packageName).apply();
        // This runs while the lock is held, so views and the keyboard are told before another
        // select can start.
        refreshQuickThemeViews();
    }

    public synchronized void attach(QuickThemeView view) {
        quickThemeViews.add(view);
    }

    public synchronized void detach(QuickThemeView view) {
        quickThemeViews.remove(view);
    }

    private void refreshQuickThemeViews() {
        // A copy is iterated, so a view may detach meanwhile. Each refresh is posted to the UI
        // thread through the view's list.
        for (QuickThemeView view : new ArrayList<>(quickThemeViews)) {
            view.list.post(view::refresh);
        }
        // the keyboard draws its keys again in the applied theme
        if (context != null) {
            // Skipped before init, when there is no context to send from.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_refresh_keyboard"));
        }
    }

    public Theme2 getCurrentTheme(Context context) {
        return currentTheme;
    }

    /** The applied theme's colour for the key, or the default when it has none. */
    public int getColor(String key, int defaultColor) {
        int color = currentTheme != null ? currentTheme.getColor(key) : 0;
        // Example: when the theme gives 0 and the default is 0xFF000000, 0xFF000000 is returned.
        return color != 0 ? color : defaultColor;
    }

    public int getColorOrDefault(String key, int defaultColor) {
        return getColor(key, defaultColor);
    }

    /** The held theme of the package (pack or built in), null for none. */
    public static Theme2 find(String packageName) {
        return INSTANCE.findThemeByPackage(packageName);
    }

    /** A theme downloaded and unpacked into the app (a pack), null for none. */
    public Theme2 findDownloadedTheme(String packageName) {
        return findPackTheme(packageName);
    }

    /** The theme installed on the device as its own app, null when no such app is installed. */
    public onlinetheme.OnlineThemeInfo getOnlineTheme(String packageName) {
        try {
            // Failure to find the installed package comes back as null, not as an exception.
            return new onlinetheme.OnlineThemeInfo(context, packageName);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    /** The theme shown for a package the app can't find: the built-in one. */
    public Theme2 findFallbackTheme(String packageName) {
        return localTheme;
    }

    /** The theme made in the theme maker and saved under this id (files/custom_theme/diy/<id>.json), null otherwise. */
    public Theme2 findCustomTheme(String id) {
        File folder = FileUtils.getDir(context, "custom_theme/diy");
        // Any read or parse failure gives null. JSON that parses to null fails on the next line
        // and also gives null.
        try {
            DiyTheme theme = new Gson().fromJson(new String(Files.readAllBytes(new File(folder, id + ".json").toPath()), StandardCharsets.UTF_8), DiyTheme.class);
            // Set after parsing, so any folder value in the JSON is replaced.
            theme.folder = folder;
            return theme;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public LocalThemeInfo findLocalTheme(String packageName) {
        return getLocalTheme(packageName);
    }

    public onlinetheme.OnlineThemeInfo findApkTheme(String packageName) {
        return getOnlineTheme(packageName);
    }
}
