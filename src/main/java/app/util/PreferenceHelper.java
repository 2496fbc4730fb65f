package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import app.bootstrap.AppContextProvider;

/**
 * Static access to the app's default SharedPreferences.
 */
public final class PreferenceHelper {
    private PreferenceHelper() {}

    /**
     * Looked up on every call; Android caches SharedPreferences per file name, so this stays
     * cheap.
     */
    public static SharedPreferences prefs() {
        Context context = AppContextProvider.getInstance().getContext();
        // Package name plus "_preferences" is the file used by the default preference screens, so
        // both see the same values.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    /**
     * A key stored under another type makes this throw ClassCastException.
     */
    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static void putInt(String key, int value) {
        // apply writes to disk in the background; reads in this process see the new value at once.
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    /** Writes every entry in one edit; values are Integer, Long, Boolean, Float or String. */
    public static void putAll(Map<String, Object> values) {
        SharedPreferences.Editor editor = prefs().edit();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(entry.getKey(), (Float) value);
            } else {
                // Any other type, null included, is stored as text: null becomes "null", and a
                // Double 1.5 becomes "1.5".
                editor.putString(entry.getKey(), String.valueOf(value));
            }
        }
        // A single apply for the whole map, so readers see either all of the entries or none.
        editor.apply();
    }

    /**
     * Unlike getString(key), this returns def instead of null when the key is missing.
     */
    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    /** A list stored as JSON under key, or null when none is stored. */
    public static <T> List<T> getList(Class<T> itemClass, String key) {
        String json = getString(key);
        if (json == null) {
            return null;
        }
        // Generic types are erased, so the item class must be given explicitly; with plain
        // List.class Gson would return maps instead of T.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, itemClass).getType());
    }

    public static <T> void putList(List<T> list, Class<T> itemClass, String key) {
        putString(key, new Gson().toJson(list, TypeToken.getParameterized(List.class, itemClass).getType()));
    }

    /** Marks the item under key as displayable (true). */
    public static void setLastDisplayable(String key) {
        putBoolean(key, true);
    }
}
