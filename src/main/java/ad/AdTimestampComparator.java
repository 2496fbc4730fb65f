package ad;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Sorts by adUnit priority in descending order because b is compared with a; the ordering of null
 * priorities follows compareValues (null first).
 */
public final class AdTimestampComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Ad) b).adUnit.priority, ((Ad) a).adUnit.priority);
    }
}
