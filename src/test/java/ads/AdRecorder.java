/*
 * A listener for tests that appends one string per callback to events, in arrival order, so a test
 * can compare whole sequences. Only load errors keep their message; the oid is never recorded.
 */
package ads;

import java.util.ArrayList;
import java.util.List;

import ads.callback.AdLoadListener;

/** Records the events an AdLoadListener gets, as "event" strings. */
final class AdRecorder implements AdLoadListener {
    final List<String> events = new ArrayList<>();

    public void onAdLoadStarted(String oid) { events.add("started"); }
    public void onAdLoaded(String oid) { events.add("loaded"); }
    public void onAdLoadError(String oid, String errorMsg) { events.add("error:" + errorMsg); }
    public void onAdShowed(String oid) { events.add("showed"); }
    public void onAdFailedToShow(String oid, String errorMsg) { events.add("showFailed"); }
    public void onRewardEarned(String oid) { events.add("reward"); }
    public void onAdClosed(String oid) { events.add("closed"); }
}
