package helpers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks three constructor arguments for null, each with its parameter name.
 */
public final class StringBuilderHelper {
    /**
     * The first null argument throws an exception that names that parameter, and the later
     * arguments go unchecked.
     */
    public static void checkNotNullParameters(Object a, String aName, Object b, String bName, Object c, String cName) {
        Intrinsics.checkNotNullParameter(a, aName);
        Intrinsics.checkNotNullParameter(b, bName);
        Intrinsics.checkNotNullParameter(c, cName);
    }
}
