package app.util;

/**
 * Debug logging switch and tag of the ad code.
 */
public final class CloseHelper {
    public static boolean DEBUG = false;
    public static final String TAG = "CloseHelper";
}
