package revenue;

import com.applovin.mediation.MaxAd;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log message for a revenue report, built only when invoked.
 */
public final class RevenueTrackFailedMessage extends Lambda implements Function0 {
    public final MaxAd value;

    public RevenueTrackFailedMessage(MaxAd value) {
        // super(0) because a Function0 takes no arguments.
        super(0);
        this.value = value;
    }

    @Override
    public Object invoke() {
        // The string is built only when a logger invokes this, so a skipped log does no
        // concatenation.
        return "ad revenue tracking failed: " + value;
    }
}
