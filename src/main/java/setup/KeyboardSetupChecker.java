package setup;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * Whether this app's keyboard is enabled and chosen as the current input method.
 */
public final class KeyboardSetupChecker {
    private KeyboardSetupChecker() {}

    public static boolean isKeyboardSetUp(Context context) {
        // Both must hold: enabled in system settings and chosen as the current keyboard.
        return isEnabled(context) && isSelected(context);
    }

    public static boolean isEnabled(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Matches by package only, so any input method this package declares counts as enabled.
        for (InputMethodInfo info : manager.getEnabledInputMethodList()) {
            if (info.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSelected(Context context) {
        // Null when no input method is set; the value is a component name "package/class".
        String current = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // The trailing "/" keeps another package whose name merely starts with ours from matching.
        return current != null && current.startsWith(context.getPackageName() + "/");
    }

    /** The name the store page and the try-out screen ask by: true while setup is still needed. */
    public static boolean isSetupComplete(Context context) {
        return !isKeyboardSetUp(context);
    }

    /**
     * Same result as isSetupComplete and needsSetup: true while not enabled or not selected.
     */
    public static boolean isSetupNeeded(Context context) {
        return !isKeyboardSetUp(context);
    }

    public static boolean needsSetup(Context context) {
        return !isKeyboardSetUp(context);
    }
}
