package com.google.android.exoplayer2.ui;

import android.view.View;

import app.exitdialog.ExitDialogFragment;

/**
 * Click action chosen by kind: 4 = "exit" in the exit dialog, which closes the app's screen.
 */
public final class m_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                ((ExitDialogFragment) target).requireActivity().finish();
                break;
            default:
                break;
        }
    }
}
