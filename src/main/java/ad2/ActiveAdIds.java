package ad2;

import androidx.collection.ArraySet;

/**
 * Ids are added when a load starts and removed on its success or error.
 */
public final class ActiveAdIds {
    public static final ActiveAdIds instance;
    // ids of ad units with a load in progress
    public static final ArraySet<String> activeIds;

    static {
        instance = null;
        activeIds = new ArraySet<>();
    }
}
