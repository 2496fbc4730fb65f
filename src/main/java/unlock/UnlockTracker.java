package unlock;

import android.content.Context;

/**
 * Unlock flags earned by rewarded ads (wa_unlocked, tg_unlocked), kept in preferences.
 */
public final class UnlockTracker {
    static final String PREFS = "ad_unlocks";

    /**
     * False until markUnlocked stores the key; nothing here ever clears a flag.
     */
    public static boolean isUnlocked(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * Written in the background by apply.
     */
    public static void markUnlocked(Context context, String key) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, true).apply();
    }
}
