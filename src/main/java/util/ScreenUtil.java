/*
 * Gives the screen width in pixels from the context's display metrics; the private constructor
 * prevents instances.
 */
package util;

import android.content.Context;

/**
 * Screen measures in pixels.
 */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
