/*
 * Predicate that AdQueue hands to removeAll; invoke returns a boxed Boolean that is true for an ad
 * past its age limit.
 */
package ad;

import android.os.SystemClock;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// an ad counts as expired once it is older than 50 minutes
public final class ExpiredAdFilter extends Lambda implements Function1 {
    public static final ExpiredAdFilter INSTANCE = new ExpiredAdFilter();

    public ExpiredAdFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Ad it = (Ad) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // An ad exactly 3,000,000 ms old still counts as live; one more millisecond expires it.
        return !(SystemClock.elapsedRealtime() - it.createdAt <= 3000000L);
    }
}
