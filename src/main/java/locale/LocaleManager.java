/*
 * Holds one shared instance that asks LocaleHelper for the current locale on every call.
 */
package locale;

import java.util.Locale;

import h0.LocaleHelper;

/**
 * The keyboard's current locale.
 */
public final class LocaleManager {
    public static final LocaleManager instance = new LocaleManager();

    public Locale getLocale() {
        return LocaleHelper.INSTANCE.getCurrentLocale();
    }
}
