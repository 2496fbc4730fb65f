package xa;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;

import adunit.AdUnit;

/**
 * Announces an ad only when no pending unit has a higher priority; after timeoutMs from the start
 * of a round onTimeout runs, so a lower-priority ad that is already cached is not held back longer.
 */
public final class PriorityStrategy extends LoadStrategy {
    public final long timeoutMs;
    public Function0 onTimeout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted on the main looper; onTimeout may still be unset when it fires.
     */
    private final Runnable timeout = () -> {
        if (onTimeout != null) {
            onTimeout.invoke();
        }
    };

    public PriorityStrategy(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void reset() {
        // Removing first keeps only one timeout pending, so each new round restarts the clock
        // instead of adding a second.
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, timeoutMs);
    }

    @Override
    public boolean shouldContinue(AdUnit loaded, List<AdUnit> pending) {
        for (AdUnit unit : pending) {
            // Strictly higher only: with loaded priority 2 and pending 1 and 2, nothing outranks
            // it and it is announced.
            if (ComparisonsKt.compareValues(unit.priority, loaded.priority) > 0) {
                return false;
            }
        }
        return true;
    }
}
