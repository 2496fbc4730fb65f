package com.android.inputmethod.core.dictionary.internal;

/**
 * A source of suggestions, named by its type.
 */
public class Dictionary {
    /**
     * One shared constant; other dictionaries are made with their own type strings.
     */
    public static final Dictionary DICTIONARY_APPLICATION_DEFINED = new Dictionary("application_defined");

    public final String mDictType;

    public Dictionary(String dictType) {
        mDictType = dictType;
    }
}
