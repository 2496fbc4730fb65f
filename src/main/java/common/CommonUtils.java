package common;

import android.content.Context;

/**
 * Analytics switches read by the reporters.
 */
public final class CommonUtils {
    /** Whether the category (meta, ad, operate, word, error, coredata) may be reported; no remote switch turns one off here. */
    public static boolean isReportEnabled(Context context, String category) {
        return true;
    }
}
