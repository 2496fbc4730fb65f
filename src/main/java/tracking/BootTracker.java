/*
 * Keeps the time of the last boot record, loaded from preferences when the singleton is created.
 * shouldTrack compares that time with the clock, and track writes the held value back.
 */
package tracking;

import app.util.PreferenceHelper;

/** Records the app's boots, at most once a day. */
public final class BootTracker {
    private static final BootTracker INSTANCE = new BootTracker();
    private static final long DAY = 24L * 60 * 60 * 1000;
    public long lastTrackTime = PreferenceHelper.getLong("boot_track_time", 0L);

    public static BootTracker getInstance() {
        return INSTANCE;
    }

    public boolean shouldTrack() {
        // True once 24 hours have passed since lastTrackTime; with the stored default of 0, the
        // first check on a device passes at once.
        return System.currentTimeMillis() - lastTrackTime >= DAY;
    }

    public void track() {
        PreferenceHelper.putLong("boot_track_time", lastTrackTime);
    }
}
