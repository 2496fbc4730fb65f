/*
 * Reads the full display size in pixels from the default display's real metrics, fresh on each
 * call.
 */
package screen;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * The real size of the display, system bars included.
 */
public final class ScreenMetrics {
    private static DisplayMetrics real(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /**
     * The real metrics follow the current rotation, so height and width trade values when the
     * device turns.
     */
    public static int getDisplayHeight(Context context) {
        return real(context).heightPixels;
    }

    public static int getDisplayWidth(Context context) {
        return real(context).widthPixels;
    }
}
