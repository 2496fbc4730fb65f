package com.bralerix.inputmethod.keyboard.ui.view.keyboard;

import android.content.Context;
import android.widget.RelativeLayout;

import container.KeyboardContainer;

/**
 * The keyboard's root view: the keyboard area (floatKeyboardLayout) sits at its bottom, moved by
 * its margins in float mode.
 */
public class InputRootView extends RelativeLayout {
    public final KeyboardContainer floatKeyboardLayout;

    public InputRootView(Context context) {
        super(context);
        floatKeyboardLayout = new KeyboardContainer(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(floatKeyboardLayout, params);
    }
}
