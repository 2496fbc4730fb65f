package com.android.inputmethod.latin;

import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.widget.RelativeLayout;

import keyboard.FlagStore;

/**
 * The app's keyboard: its input view is the container FlagStore shows the boards, panels and
 * popups in.
 */
public class LatinIME extends InputMethodService {
    public static LatinIME j;
    public RelativeLayout inputView;

    @Override
    public void onCreate() {
        super.onCreate();
        j = this;
    }

    @Override
    public View onCreateInputView() {
        inputView = new RelativeLayout(this);
        FlagStore.container = inputView;
        return inputView;
    }

    @Override
    public void onDestroy() {
        FlagStore.closeAll();
        FlagStore.container = null;
        if (j == this) {
            j = null;
        }
        super.onDestroy();
    }
}
