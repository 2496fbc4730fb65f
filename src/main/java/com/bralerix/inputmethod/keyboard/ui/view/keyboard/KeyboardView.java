package com.bralerix.inputmethod.keyboard.ui.view.keyboard;

import android.content.Context;
import android.view.View;

/**
 * The keyboard's key view; refreshKeys redraws the key labels (e.g. in a new cool font).
 */
public class KeyboardView extends View {
    public KeyboardView(Context context) {
        super(context);
    }

    public void refreshKeys() {
        invalidate();
    }
}
