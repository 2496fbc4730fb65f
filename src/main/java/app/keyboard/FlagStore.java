package app.keyboard;

import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;

/**
 * Shared state of the running keyboard: its key view, while one is shown.
 */
public final class FlagStore {
    public static KeyboardView keyboardView;

    public static KeyboardView getKeyboardView() {
        return keyboardView;
    }
}
