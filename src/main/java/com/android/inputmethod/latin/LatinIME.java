package com.android.inputmethod.latin;

import android.inputmethodservice.InputMethodService;

/**
 * The keyboard's input method service; j is the running instance (null while none runs).
 */
public class LatinIME extends InputMethodService {
    public static LatinIME j;

    @Override
    public void onCreate() {
        super.onCreate();
        j = this;
    }

    @Override
    public void onDestroy() {
        j = null;
        super.onDestroy();
    }
}
