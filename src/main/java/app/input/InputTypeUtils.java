/*
 * Decides from an editor's inputType whether it takes a password, in text or number form.
 */
package app.input;

import android.text.InputType;

/**
 * Input-type checks of the editor the keyboard types into.
 */
public final class InputTypeUtils {
    public static boolean isPasswordInputType(int inputType) {
        // Masking keeps only the class and variation bits, so flags such as
        // TYPE_TEXT_FLAG_NO_SUGGESTIONS on a password field still match.
        int variation = inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }
}
