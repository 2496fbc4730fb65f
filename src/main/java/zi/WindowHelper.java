package zi;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window style of the screens that type into the keyboard: the content resizes above the soft
 * keyboard instead of being covered by it.
 */
public final class WindowHelper {
    private WindowHelper() {
    }

    public static void applyStyle(Activity activity) {
        // Sets the whole soft-input mode, so any state flags set earlier are replaced.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
