/*
 * Holds DEFAULT_INDEX, set to 0 when the class is initialized.
 */
package app.strings;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheConstants {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }
}
