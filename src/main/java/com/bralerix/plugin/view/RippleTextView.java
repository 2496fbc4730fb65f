package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text button of the app's lists; its ripple comes from its background.
 */
public class RippleTextView extends AppCompatTextView {
    /**
     * Only the XML-attribute constructor exists, so this view is meant to be inflated from a
     * layout.
     */
    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
