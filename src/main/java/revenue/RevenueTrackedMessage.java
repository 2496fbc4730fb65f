package revenue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log message for a revenue report, built only when invoked.
 */
public final class RevenueTrackedMessage extends Lambda implements Function0 {
    public final Object value;

    public RevenueTrackedMessage(Object value) {
        // super(0) because a Function0 takes no arguments.
        super(0);
        this.value = value;
    }

    @Override
    public Object invoke() {
        // Built only when invoked, so a skipped log costs nothing.
        return "ad revenue tracked: " + value;
    }
}
