package com.bralerix.inputmethod.keyboard.search;

/**
 * One search history entry.
 */
public class SearchWord {
    public final String word;

    /**
     * Wraps one history word as an entry of the search panel's list.
     */
    public SearchWord(String word) {
        this.word = word;
    }
}
