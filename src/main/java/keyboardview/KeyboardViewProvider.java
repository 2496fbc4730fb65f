/*
 * Reads the keyboard's views from LatinIME's static j. Each accessor returns null, or 0 for sizes,
 * until j and its input view exist.
 */
package keyboardview;

import android.view.View;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;

/**
 * The keyboard's views, from the running LatinIME (null before its input view exists).
 */
public final class KeyboardViewProvider {
    public static InputRootView getInputRootView() {
        return LatinIME.j == null ? null : LatinIME.j.inputView;
    }

    public static View getFloatKeyboardLayout() {
        InputRootView root = getInputRootView();
        return root == null ? null : root.floatKeyboardLayout;
    }

    /**
     * The popup anchor is the float keyboard layout itself.
     */
    public static View getPopupAnchorView() {
        return getFloatKeyboardLayout();
    }

    /**
     * The result is 0 both before the view exists and before it is laid out, so a 0 doesn't say
     * which of the two applies.
     */
    public static int getKeyboardHeight() {
        View layout = getFloatKeyboardLayout();
        return layout == null ? 0 : layout.getHeight();
    }

    public static int getKeyboardWidth() {
        View layout = getFloatKeyboardLayout();
        return layout == null ? 0 : layout.getWidth();
    }
}
