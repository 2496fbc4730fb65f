package com.google.android.exoplayer2.ui;

import android.view.View;

import app.exitdialog.ExitDialogFragment;

/**
 * Click action chosen by kind: 6 = "stay" in the exit dialog, which only closes the dialog.
 */
public final class StayClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public StayClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Only kind 6 acts, and target must then be an ExitDialogFragment.
            // dismissAllowingStateLoss also closes it after the state was saved.
            case 6:
                ((ExitDialogFragment) target).dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }
}
