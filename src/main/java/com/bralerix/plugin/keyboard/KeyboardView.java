package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a preview Keyboard: each key as a rounded box with its label, a pressed key in the
 * theme's pressed colour.
 */
public class KeyboardView extends View {
    private final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Keyboard keyboard;
    public int keyColor = 0xFFFFFFFF;
    private int pressedColor = 0xFFB0BEC5;

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFF212121);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setKeyboard(Keyboard keyboard, ThemeResources resources) {
        this.keyboard = keyboard;
        keyColor = resources.getColor("keyBackgroundColor");
        pressedColor = resources.getColor("keyPressedColor");
        textPaint.setColor(resources.getColor("keyTextColor"));
        textPaint.setTypeface(resources.getTypeface());
        invalidate();
    }

    public Keyboard getKeyboard() {
        return keyboard;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (keyboard == null) {
            return;
        }
        for (Keyboard.Key key : keyboard.allKeys) {
            keyPaint.setColor(key.pressed ? pressedColor : keyColor);
            int gap = key.height / 12;
            canvas.drawRoundRect(key.left + gap, key.top + gap, key.left + key.width - gap, key.top + key.height - gap, gap, gap, keyPaint);
            textPaint.setTextSize(key.height * 0.45f);
            canvas.drawText(key.label, key.left + key.width / 2f, key.top + key.height * 0.65f, textPaint);
        }
    }
}
