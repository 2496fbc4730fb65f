/*
 * Input filter that drops an insertion equal to a single space or a single newline by returning
 * ""; returning null keeps any other input, including pasted text containing spaces.
 */
package app.ui.listener;

import android.text.InputFilter;
import android.text.Spanned;

public final class NoSpaceInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        if (!charSequence.toString().contentEquals(" ")) {
            if (!charSequence.toString().contentEquals("\n")) {
                return null;
            }
        }
        return "";
    }
}
