package ad;

import java.util.LinkedList;

import mk.MutableCollectionUtils;

/**
 * Holds loaded ads; expired ones are removed on access.
 */
public final class AdQueue {

    public final LinkedList<Ad> ads = new LinkedList<>();

    public final void removeExpired() {
        MutableCollectionUtils.removeAll(this.ads, ExpiredAdFilter.INSTANCE);
    }

    /**
     * Drops expired ads first, so the count covers only ads 50 minutes old or less.
     */
    public final int countActive() {
        this.removeExpired();
        return this.ads.size();
    }
}
