package com.bralerix.inputmethod.keyboard.ui.model.fun;

/**
 * The keyboard's fun panel model: the kinds of content the panel shows.
 */
public final class FunModel {
    /**
     * Emoji is the only kind this enum lists.
     */
    public enum FunType {
        FUN_TYPE_EMOJI
    }
}
