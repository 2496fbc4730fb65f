/*
 * An AppCompatEditText that adds nothing of its own; only the two-argument inflation constructor
 * is declared.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The keyboard search panel's text field.
 */
public class SuggestedWordSearchEditText extends AppCompatEditText {
    public SuggestedWordSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
