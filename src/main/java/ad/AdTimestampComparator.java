package ad;

import app.util.AppUtil;

import java.util.Comparator;

/**
 * Sorts by adUnit priority in descending order because b is compared with a; the ordering of null
 * priorities depends on compareNullable.
 */
public final class AdTimestampComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return AppUtil.compareNullable(((Ad) b).adUnit.priority, ((Ad) a).adUnit.priority);
    }
}
