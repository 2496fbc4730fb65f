/*
 * Singleton that renders text in a font resource and keeps the applied style in a static field
 * backed by preferences. getRealInstance creates the instance once and loads the stored style at
 * that moment. writeZalleRioStyle updates the field and the preference together, then applies the
 * font through ZalleRioManager. getZalleRioString swaps each ASCII letter for the resource entry
 * at the index letterIndexMap gives and leaves other characters as they are.
 */
package com.bralerix.zallerio;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bralerix.zallerio.model.ZalleRioResouce;

import app.observer.ZalleRioManager;
import app.util.PreferenceHelper;
import zallerio.CategoryZalleRioFragment;

/**
 * The cool-font module: the style the keyboard types in (sZalleRioStyle, kept in preferences)
 * and text drawn in a font.
 */
public final class ZalleRio extends com.bralerix.modularization.ZalleRio {
    private static ZalleRio sInstance;
    /** The preview of the applied font; ZalleRioManager.transformChar looks fonts up by it. */
    public static String sZalleRioStyle;

    /**
     * The style is loaded from preferences only here, so getZalleRioStyle returns null before the
     * first call unless writeZalleRioStyle has run.
     */
    public static synchronized ZalleRio getRealInstance() {
        if (sInstance == null) {
            sInstance = new ZalleRio();
            sZalleRioStyle = PreferenceHelper.getString("zallerio_style");
        }
        return sInstance;
    }

    @Override
    public String getZalleRioString(String text, ZalleRioResouce resource) {
        // Null text or a null resource returns the text unchanged.
        if (text == null || resource == null) {
            return text;
        }
        // Indexed by a letter's offset from 'a' or 'A', so it needs at least 26 entries.
        int[] indexMap = ZalleRioManager.getInstance().letterIndexMap;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean lower = c >= 'a' && c <= 'z';
            boolean upper = c >= 'A' && c <= 'Z';
            String[] array = null;
            // Example: a lower-case 'q' in a font without lower case uses the upper-case array, so
            // both cases get the same glyph.
            if (lower) {
                array = resource.isSupportLowCase() ? resource.getLowCaseArray() : resource.getUpperCaseArray();
            } else if (upper) {
                array = resource.isSupportUpperCase() ? resource.getUpperCaseArray() : resource.getLowCaseArray();
            }
            // If the chosen array is null the other one is tried, and letters stay unchanged only
            // when both are null.
            if (array == null && (lower || upper)) {
                array = resource.getLowCaseArray() != null ? resource.getLowCaseArray() : resource.getUpperCaseArray();
            }
            if (array != null) {
                // Example: for 'c' the offset is 2, and indexMap[2] picks the slot in the array.
                sb.append(array[indexMap[c - (lower ? 'a' : 'A')]]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public String getZalleRioStyle() {
        return sZalleRioStyle;
    }

    @Override
    public void writeZalleRioStyle(Context context, String style, ZalleRioResouce resource) {
        // The field is set before applyFont, so getZalleRioStyle already returns the new style
        // while the font is applied.
        sZalleRioStyle = style;
        PreferenceHelper.putString("zallerio_style", style);
        ZalleRioManager.getInstance().applyFont(resource);
    }

    @Override
    public Fragment getBaseCategoryFragment() {
        return new CategoryZalleRioFragment();
    }
}
