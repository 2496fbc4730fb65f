/*
 * Reads remote-config values from a private preferences file of the app instance. Holder creates
 * the one ConfigManager the first time it is accessed. The shared executor offers a single
 * background thread.
 */
package v9;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.plugin.manager.App;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The keyboard's remote-config values, kept in the "remote_config" preferences; a missing key
 * gives the caller's default.
 */
public final class ConfigManager {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static final class Holder {
        public static final ConfigManager INSTANCE = new ConfigManager();
    }

    /**
     * The preferences are looked up again on each read, not cached in a field.
     */
    private SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("remote_config", Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    /**
     * Values are kept as strings: "42" gives 42. A missing key falls back to String.valueOf(def)
     * and parses back to def, and a non-numeric value such as "4.2" also gives def.
     */
    public int getInt(String key, int def) {
        try {
            return Integer.parseInt(getString(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
