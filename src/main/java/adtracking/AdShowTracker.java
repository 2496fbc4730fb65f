/*
 * Keeps the set of ad unit ids now on screen: onAdShown adds an id, onAdHidden removes it, and a
 * repeated add changes nothing.
 */
package adtracking;

import androidx.collection.ArraySet;

/**
 * The MAX full-screen ad units now on screen.
 */
public final class AdShowTracker {
    public static final AdShowTracker INSTANCE = new AdShowTracker();
    public final ArraySet<String> showing = new ArraySet<>();

    public void onAdShown(String adUnitId) {
        showing.add(adUnitId);
    }

    public void onAdHidden(String adUnitId) {
        showing.remove(adUnitId);
    }
}
