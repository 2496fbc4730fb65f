package viewutil;

import android.view.ViewGroup;

public final class ViewHelper {
    /**
     * Empties the group before a layout is inflated into it.
     */
    public static void prepare(ViewGroup group) {
        // Views may be changed only on the main thread, so call this from there.
        group.removeAllViews();
    }
}
