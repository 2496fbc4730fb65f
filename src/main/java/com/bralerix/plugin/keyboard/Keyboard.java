/*
 * Lays out preview keys as rectangles in one flat list, which views draw and hit-test and which
 * addKey extends.
 */
package com.bralerix.plugin.keyboard;

import java.util.ArrayList;
import java.util.List;

/**
 * The preview keyboard's keys: three letter rows and a space bar laid out over the given size,
 * below a top strip of stripHeight pixels.
 */
public class Keyboard {
    private static final String[] ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};

    public final List<Key> allKeys = new ArrayList<>();

    public static class Key {
        public int code;
        public String label;
        public int left;
        public int top;
        public int width;
        public int height;
        public boolean pressed;
    }

    public Keyboard(int width, int height, int stripHeight) {
        // Four equal rows share the height below the strip, three for letters and one for space,
        // each at least 1 px; 400 high with no strip gives 100 px rows.
        int rowHeight = Math.max(1, (height - stripHeight) / (ROWS.length + 1));
        int keyWidth = width / ROWS[0].length();
        int top = stripHeight;
        for (String row : ROWS) {
            // Centers each row: at 1080 px the nine-key row starts at (1080 - 972) / 2 = 54.
            int left = (width - keyWidth * row.length()) / 2;
            for (int i = 0; i < row.length(); i++) {
                addKey(row.charAt(i), String.valueOf(row.charAt(i)), left + i * keyWidth, top, keyWidth, rowHeight);
            }
            top += rowHeight;
        }
        // The space bar spans key columns 2 to 8 of the fourth row.
        addKey(' ', "", keyWidth * 2, top, keyWidth * 6, rowHeight);
    }

    public void addKey(int code, String label, int left, int top, int width, int height) {
        Key key = new Key();
        key.code = code;
        key.label = label;
        key.left = left;
        key.top = top;
        key.width = width;
        key.height = height;
        allKeys.add(key);
    }
}
