/*
 * Runnable for the try-out keyboard screen that focuses its text field and asks the input method
 * to show the keyboard there, unless the activity is already finishing.
 */
package com.bralerix.ui.tryout;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import databinding.TryoutKeyboardActivityBinding;

/**
 * Kind 10: the try-out screen's delayed preview step; focuses the input field and brings up the
 * keyboard over it.
 */
public final class ShowPreviewRunnable implements Runnable {
    public final TryoutKeyboardActivity activity;
    public final int kind;

    public ShowPreviewRunnable(TryoutKeyboardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A delayed run can come after the user has left, so the view work is skipped then.
        if (activity.isFinishing()) {
            return;
        }
        TryoutKeyboardActivityBinding binding = activity.getBinding();
        binding.etKeyboardTry.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        manager.showSoftInput(binding.etKeyboardTry, InputMethodManager.SHOW_IMPLICIT);
    }
}
