package device;

/**
 * Frees what memory can be freed before a smaller retry after an OutOfMemoryError.
 */
public final class MemoryUtils {
    private MemoryUtils() {
    }

    public static void trimMemory() {
        // Only a request: the runtime may collect nothing, and this returns at once either way.
        System.gc();
    }
}
