package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in the app's default SharedPreferences, for callers that hold a Context.
 */
public final class PrefsStore {
    /**
     * Same file name and mode as the framework's default preferences, so these values are shared
     * with PreferenceManager.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background; the new value is readable at once.
        prefs(context).edit().putString(key, value).apply();
    }
}
