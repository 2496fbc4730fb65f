package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import keystate.StateSet;

/**
 * Draws a preview Keyboard: each key with the theme's key picture (btn_keyboard_key, and
 * btn_keyboard_key_functional for a functional key where the theme has it) in its pressed or normal
 * state, and its label in the theme's key_text_color (key_text_color_functional for a functional key).
 */
public class KeyboardView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Keyboard keyboard;
    public Drawable keyBackground;
    public Drawable functionalKeyBackground;
    public int textColor;
    public int functionalTextColor;

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setKeyboard(Keyboard keyboard, ThemeResources resources) {
        this.keyboard = keyboard;
        keyBackground = resources.getDrawable("btn_keyboard_key");
        Drawable functional = resources.getDrawable("btn_keyboard_key_functional");
        // Falls back to the normal key picture when the theme has no functional one.
        functionalKeyBackground = functional != null ? functional : keyBackground;
        textColor = resources.getColor("key_text_color");
        // Has no fallback: when no source has the functional colour, getColor returns opaque
        // black.
        functionalTextColor = resources.getColor("key_text_color_functional");
        textPaint.setTypeface(resources.getTypeface());
        invalidate();
    }

    public Keyboard getKeyboard() {
        return keyboard;
    }

    /** Shift, delete, the menu key and enter: keys with a negative code, or enter's. */
    private static boolean isFunctional(Keyboard.Key key) {
        // Enter's code is '\n' (10), so it counts as functional despite being positive.
        return key.code < 0 || key.code == '\n';
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (keyboard == null) {
            return;
        }
        for (Keyboard.Key key : keyboard.allKeys) {
            Drawable background = isFunctional(key) ? functionalKeyBackground : keyBackground;
            // Each picture is inset by a twelfth of the key height on every side, leaving gaps
            // between keys.
            int gap = key.height / 12;
            if (background != null) {
                background.setState(key.pressed ? StateSet.STATE_PRESSED : StateSet.STATE_NORMAL);
                background.setBounds(key.left + gap, key.top + gap, key.left + key.width - gap, key.top + key.height - gap);
                background.draw(canvas);
            }
            textPaint.setColor(isFunctional(key) ? functionalTextColor : textColor);
            // Text is 45% of the key height, with the baseline 65% down. For example, a 100-pixel
            // key gets 45-pixel text with its baseline 65 pixels below the top.
            textPaint.setTextSize(key.height * 0.45f);
            canvas.drawText(key.label, key.left + key.width / 2f, key.top + key.height * 0.65f, textPaint);
        }
    }
}
