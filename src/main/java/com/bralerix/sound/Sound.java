/*
 * The keyboard-sound module entry: a lazily created single instance whose base category page is a
 * new CategorySoundFragment on every call.
 */
package com.bralerix.sound;

import androidx.fragment.app.Fragment;

import sound.CategorySoundFragment;

/**
 * The keyboard-sound module: its page of the extras pager.
 */
public final class Sound extends com.bralerix.modularization.Sound {
    private static Sound sInstance;

    public static synchronized Sound getRealInstance() {
        if (sInstance == null) {
            sInstance = new Sound();
        }
        return sInstance;
    }

    @Override
    public Fragment getBaseCategoryFragment() {
        return new CategorySoundFragment();
    }
}
