/*
 * Keeps a list of package names, loaded once from shared preferences into a lazily made singleton.
 * Each new name is added to the list and the whole list is saved again as one comma-joined string.
 * getInstance must run after App has an instance, because it reads the preferences through it.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.plugin.manager.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The free pack themes the user has taken for download (and may download again), kept across starts.
 */
public final class FreeThemeConfig {
    private static final String PREFS = "free_theme_config";
    private static final String KEY_PACKAGES = "packages";
    private static FreeThemeConfig instance;

    public final List<String> packages = new ArrayList<>();

    public static synchronized FreeThemeConfig getInstance() {
        if (instance == null) {
            instance = new FreeThemeConfig();
            // With nothing saved, the default is an empty string. It is skipped because
            // "".split(",") would add one empty name. A saved "a,b" becomes ["a", "b"].
            String saved = prefs().getString(KEY_PACKAGES, "");
            if (!saved.isEmpty()) {
                instance.packages.addAll(Arrays.asList(saved.split(",")));
            }
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized void addPackage(String packageName) {
        // Null, empty and already-listed names are ignored, so each name appears once.
        if (packageName == null || packageName.isEmpty() || packages.contains(packageName)) {
            return;
        }
        packages.add(packageName);
        // The whole list is rewritten each time, for example "a,b,c" after adding c. The save
        // happens through apply, in the background.
        prefs().edit().putString(KEY_PACKAGES, String.join(",", packages)).apply();
    }

    public void recordDownload(String packageName) {
        addPackage(packageName);
    }
}
