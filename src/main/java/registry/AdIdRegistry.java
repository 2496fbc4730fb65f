package registry;

import androidx.collection.ArraySet;

import java.util.Set;

/**
 * MAX unit ids held back from loading (ad2/BaseAd reports an error for them instead).
 */
public final class AdIdRegistry {
    public static final AdIdStore store = new AdIdStore();
    /**
     * An ArraySet, which does no locking of its own.
     */
    public static final Set<String> queuedIds = new ArraySet<>();

    public static final class AdIdStore {
    }
}
