/*
 * Fetches the system InputMethodManager from the given context once and keeps it in a final field.
 */
package ime.compat;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class InputMethodHolder {

    public final InputMethodManager inputMethodManager;

    public InputMethodHolder(Context context) {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
