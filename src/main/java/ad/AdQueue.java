/*
 * Keeps ads in a linked list and removes those ExpiredAdFilter flags; countActive prunes first, so
 * its count covers only ads within the age limit.
 */
package ad;

import java.util.LinkedList;

import kotlin.collections.CollectionsKt;

public final class AdQueue {

    public final LinkedList<Ad> queue = new LinkedList<>();

    public final void removeExpired() {
        CollectionsKt.removeAll(this.queue, ExpiredAdFilter.INSTANCE);
    }

    public final int countActive() {
        this.removeExpired();
        return this.queue.size();
    }
}
