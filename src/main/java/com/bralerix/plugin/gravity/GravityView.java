package com.bralerix.plugin.gravity;

import android.content.Context;
import android.widget.ImageView;

/** A theme's gravity-effect layer over the keyboard preview (KeyboardPreview keeps a slot for it). */
public class GravityView extends ImageView {
    /**
     * Code-only constructor; without an AttributeSet constructor this cannot be inflated from XML.
     */
    public GravityView(Context context) {
        super(context);
    }
}
