package h0;

import java.util.Locale;

import app.keyboard.FlagStore;

/**
 * The keyboard's current language: FlagStore's (the current input method subtype's, set when input
 * starts), else the device locale.
 */
public final class LocaleHelper {
    public static final LocaleHelper INSTANCE = new LocaleHelper();

    public Locale getCurrentLocale() {
        // Locale.forLanguageTag does not throw. An ill-formed tag yields only the part parsed
        // before the error.
        return FlagStore.language != null ? Locale.forLanguageTag(FlagStore.language) : Locale.getDefault();
    }
}
