package com.bralerix.modularization;

import androidx.fragment.app.Fragment;

/**
 * The keyboard-sound module as the app sees it; the implementation (com.bralerix.sound.Sound) is
 * handed in at start.
 */
public abstract class Sound extends Module {
    private static GetInstanceCallback sGetInstanceCallback;

    public static boolean isSupport() {
        return isEnabled("Sound");
    }

    public static void setGetInstanceCallback(GetInstanceCallback callback) {
        sGetInstanceCallback = callback;
    }

    public static Sound getInstance() {
        // Returns null until a callback is set. The cast throws if the callback returns anything
        // other than a Sound.
        return sGetInstanceCallback == null ? null : (Sound) sGetInstanceCallback.getInstance();
    }

    public abstract Fragment getBaseCategoryFragment();
}
