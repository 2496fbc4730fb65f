package com.bralerix.menu.view.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container a keyboard board shows its popups in.
 */
public class PopViewGroup extends FrameLayout {
    /**
     * The two-argument constructor lets this be inflated from XML.
     */
    public PopViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
