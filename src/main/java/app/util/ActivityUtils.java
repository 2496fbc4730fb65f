package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft-keyboard helpers for the screens that show the keyboard over an edit field.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Hides the soft keyboard from the activity's focused view (or its window). */
    public static void hideInputMethod(Activity activity) {
        // Without the service there is nothing to hide, so this returns quietly.
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // With no focused view the decor view's window token is used, so the keyboard still hides.
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /** True when the edit field already has focus and the input method is serving it. */
    public static boolean isPreviewReady(Activity activity, EditText editText) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus alone is not enough: isActive confirms the input method is attached to this field.
        return manager != null && editText.hasFocus() && manager.isActive(editText);
    }
}
