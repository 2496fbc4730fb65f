/*
 * Reads the function_strip_entry_on_top config once into reported, and applies the Korean language
 * code through FlagStore on request.
 */
package suggest.report;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import v9.ConfigManager;

import app.keyboard.FlagStore;

public final class StripEntryReporter extends BaseEventReporter {

    public boolean reported;
    public AtomicBoolean reportedFlag = new AtomicBoolean(false);

    public final synchronized void reportStripEntryOnTop() {
        // compareAndSet lets only the first call read the config, which the constructor triggers,
        // so later calls keep that result; reported is true only when the value is 1.
        if (reportedFlag.compareAndSet(false, true)) {
            ExecutorService executor = ConfigManager.executor;
            reported = ConfigManager.Holder.INSTANCE.getInt("function_strip_entry_on_top", 0) == 1;
        }
    }

    public final synchronized void applyKoreanLanguage() {
        FlagStore.applyLanguage(Locale.KOREAN.getLanguage());
    }

    public StripEntryReporter() {
        reportStripEntryOnTop();
    }
}
