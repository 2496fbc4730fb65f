package app.font;

import com.bralerix.zallerio.model.ZalleRioResouce;

/**
 * Makes the font entries of ZalleRioManager's built-in table.
 */
public final class EventTracker {
    /**
     * The arguments pass straight through, in the same order as the ZalleRioResouce constructor.
     */
    public static ZalleRioResouce createFont(String id, String preview, boolean supportLowCase, boolean supportUpperCase, boolean vip) {
        return new ZalleRioResouce(id, preview, supportLowCase, supportUpperCase, vip);
    }
}
