package com.bralerix.inputmethod.keyboard.ui.view.keyboard;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ikeyboard.theme.panda.R;

import container.KeyboardContainer;
import floatsize.FloatSizeClickListener;
import floatsize.FloatSizeIconUpdater;
import popup.FloatSizePopup;

/**
 * The keyboard's root view: the keyboard area (floatKeyboardLayout) sits at its bottom, moved by
 * its margins in float mode, with the float-size icon on it.
 */
public class InputRootView extends RelativeLayout {
    public final KeyboardContainer floatKeyboardLayout;
    public final ImageView floatSizeIcon;

    public InputRootView(Context context) {
        super(context);
        floatKeyboardLayout = new KeyboardContainer(context);
        // Full width, wrapped height, pinned to the root's bottom edge.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(floatKeyboardLayout, params);
        floatSizeIcon = new ImageView(context);
        floatSizeIcon.setImageResource(R.drawable.img_float_size);
        floatSizeIcon.setOnClickListener(new FloatSizeClickListener(this));
        // The icon is a child of the keyboard area, so it moves with that area in float mode.
        floatKeyboardLayout.addView(floatSizeIcon);
    }

    /**
     * Shows the float-size popup under the anchor; the icon shows its open state until it closes.
     */
    public static void showFloatSizePopup(InputRootView root, View anchor) {
        // The selected picture is set before the popup shows. FloatSizeIconUpdater, the dismiss
        // listener, is what ends that state.
        root.floatSizeIcon.setImageResource(R.drawable.img_float_size_selected);
        FloatSizePopup popup = new FloatSizePopup(root);
        popup.dismissListener = new FloatSizeIconUpdater(root);
        popup.show(anchor);
    }
}
