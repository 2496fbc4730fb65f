/*
 * Answers two questions from system input-method state: isEnabled scans the enabled list, and
 * isSelected reads the default input method from secure settings.
 */
package inputmethod;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * Whether this app's keyboard is enabled in the system and selected as the current input method.
 */
public final class InputMethodChecker {
    public static boolean isEnabled(Context context, InputMethodManager manager) {
        if (manager == null) {
            return false;
        }
        for (InputMethodInfo info : manager.getEnabledInputMethodList()) {
            // Matching is by package alone, so any input method service in this app counts.
            if (context.getPackageName().equals(info.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSelected(Context context, InputMethodManager manager) {
        String current = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // The setting holds a component name such as "pkg/.Service". The trailing slash keeps a
        // longer package that starts with this one from matching, and a null setting gives false.
        return current != null && current.startsWith(context.getPackageName() + "/");
    }
}
