package i18n;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The keyboard's current input locale (the system default until the keyboard sets one).
 */
public final class LocaleProvider {
    /**
     * Atomic, so any thread reads the latest locale LanguageManager set.
     */
    public static final AtomicReference<Locale> locale = new AtomicReference<>(Locale.getDefault());
}
