/*
 * Builds a fixed-height preview keyboard each time the view is resized and lets the base class
 * draw its keys in the current theme. It then overlays icons on the four functional keys and sends
 * the key under a lifted finger to LatinIME. The shifted flag and font settings take effect only
 * when refreshKeys runs again.
 */
package com.bralerix.inputmethod.keyboard.ui.view.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.plugin.keyboard.Keyboard;
import com.bralerix.plugin.keyboard.ThemeResources;
import com.ikeyboard.theme.panda.R;

import app.keyboard.resources.ToolbarIcons;
import app.observer.ZalleRioManager;
import app.permission.Theme2;
import app.permission.ThemeManager;
import diy.DiyTheme;

/**
 * The keyboard's key view: the preview keyboard's letter rows and space with shift, delete, the
 * menu key and enter, in the current theme's key pictures and colours; a tapped key goes to LatinIME.onKey.
 * refreshKeys redraws the key labels (e.g. in a new cool font, or in capitals) and the board's
 * background in the current theme.
 */
public class KeyboardView extends com.bralerix.plugin.keyboard.KeyboardView {
    public static final int CODE_SHIFT = -1;
    public static final int CODE_MENU = -3;
    public static final int CODE_DELETE = -5;
    public static final int CODE_ENTER = '\n';

    public boolean shifted;
    private final ToolbarIcons icons;

    public KeyboardView(Context context) {
        super(context, null);
        icons = new ToolbarIcons(context, null);
    }

    public void refreshKeys() {
        // Before the first layout the width is 0, so the screen width is used.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        Keyboard keyboard = new Keyboard(width, getResources().getDimensionPixelSize(R.dimen.keyboard_preview_height), 0);
        // For example, at 1080 wide with a 400 px preview, rows are 100 high and keys 108 wide.
        // The seven-key third row starts at 162, so shift (0 to 162) and delete (918 to 1080) fill
        // its margins. Menu (0 to 216) and enter (864 to 1080) flank the space bar at 216 to 864.
        int keyWidth = width / 10;
        int rowHeight = keyboard.allKeys.get(0).height;
        keyboard.addKey(CODE_SHIFT, "", 0, rowHeight * 2, keyWidth * 3 / 2, rowHeight);
        keyboard.addKey(CODE_DELETE, "", width - keyWidth * 3 / 2, rowHeight * 2, keyWidth * 3 / 2, rowHeight);
        keyboard.addKey(CODE_MENU, "", 0, rowHeight * 3, keyWidth * 2, rowHeight);
        keyboard.addKey(CODE_ENTER, "", keyWidth * 8, rowHeight * 3, keyWidth * 2, rowHeight);
        ZalleRioManager fonts = ZalleRioManager.getInstance();
        boolean plain = fonts.isPasswordField();
        for (Keyboard.Key key : keyboard.allKeys) {
            if (Character.isLetter(key.code)) {
                // The code itself becomes upper case, so a tap while shifted sends the capital.
                key.code = shifted ? Character.toUpperCase(key.code) : key.code;
                // In a password field the label stays the plain character instead of the cool-font
                // form.
                key.label = plain ? String.valueOf((char) key.code) : fonts.transformChar(key.code, true);
            }
        }
        Theme2 theme = ThemeManager.INSTANCE.currentTheme;
        // A theme maker theme is looked up by its id and another theme by its package; with no
        // theme or package, the app's own package is used.
        String themePackage = theme instanceof DiyTheme ? theme.id
                : theme != null && theme.packageName != null ? theme.packageName : getContext().getPackageName();
        ThemeResources resources = new ThemeResources(getContext().getApplicationContext(), themePackage);
        setKeyboard(keyboard, resources);
        // the input board behind the strip and the keys shows the theme's background
        if (getParent() != null) {
            ((View) getParent()).setBackground(resources.getDrawable("keyboard_background"));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getResources().getDimensionPixelSize(R.dimen.keyboard_preview_height));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshKeys();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getKeyboard() != null && LatinIME.j != null) {
            // Only the lift is handled, and nothing is sent while LatinIME.j is null. Edges are
            // half-open, so a point on a shared border goes to one key.
            for (Keyboard.Key key : getKeyboard().allKeys) {
                if (event.getX() >= key.left && event.getX() < key.left + key.width
                        && event.getY() >= key.top && event.getY() < key.top + key.height) {
                    LatinIME.j.onKey(key.code);
                    break;
                }
            }
        }
        // Consuming every event, ACTION_DOWN included, is what lets this view receive the later
        // ACTION_UP.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getKeyboard() == null) {
            return;
        }
        for (Keyboard.Key key : getKeyboard().allKeys) {
            // the ToolbarIcons icon of the key without a label (ICON_NAMES index)
            int index = key.code == CODE_SHIFT ? 1 : key.code == CODE_DELETE ? 2 : key.code == CODE_MENU ? 3 : key.code == CODE_ENTER ? 5 : 0;
            Drawable icon = icons.iconCache[index];
            if (index > 0 && icon != null) {
                // Icons are drawn after super.onDraw so they sit over the key pictures, inset a
                // quarter of the key height on each side; a 100 px key gets a 50 px tall icon.
                int inset = key.height / 4;
                icon.setBounds(key.left + inset, key.top + inset, key.left + key.width - inset, key.top + key.height - inset);
                icon.draw(canvas);
            }
        }
    }
}
