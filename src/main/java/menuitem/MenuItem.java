package menuitem;

import android.view.View;
import android.view.ViewGroup;

import keyboardview.KeyboardViewProvider;

/**
 * A board's body: load sizes it to the keyboard (again after a keyboard-size reset), reset scrolls
 * it back to the top.
 */
public final class MenuItem {
    public View view;

    public void load() {
        int height = KeyboardViewProvider.getKeyboardHeight();
        ViewGroup.LayoutParams params = view == null ? null : view.getLayoutParams();
        // A null view, missing layout params or a height of zero or less leaves the size as it is.
        if (params != null && height > 0) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    public void reset() {
        // Resetting before the view exists does nothing.
        if (view != null) {
            view.scrollTo(0, 0);
        }
    }
}
