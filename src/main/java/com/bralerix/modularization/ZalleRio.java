package com.bralerix.modularization;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bralerix.zallerio.model.ZalleRioResouce;

/**
 * The cool-font module as the app sees it; the implementation (com.bralerix.zallerio.ZalleRio)
 * is handed in at start.
 */
public abstract class ZalleRio extends Module {
    private static GetInstanceCallback sGetInstanceCallback;

    public static boolean isSupport() {
        // On only when ModuleConfig lists the exact name "ZalleRio".
        return isEnabled("ZalleRio");
    }

    public static void setGetInstanceCallback(GetInstanceCallback callback) {
        sGetInstanceCallback = callback;
    }

    public static ZalleRio getInstance() {
        // Returns null until a callback is set. The callback's object must be a ZalleRio, or the
        // cast throws.
        return sGetInstanceCallback == null ? null : (ZalleRio) sGetInstanceCallback.getInstance();
    }

    /** The text with each letter drawn in the font. */
    public abstract String getZalleRioString(String text, ZalleRioResouce resource);

    /** The style (font preview) the keyboard types in. */
    public abstract String getZalleRioStyle();

    /** Makes the font the keyboard's style. */
    public abstract void writeZalleRioStyle(Context context, String style, ZalleRioResouce resource);

    public abstract Fragment getBaseCategoryFragment();
}
