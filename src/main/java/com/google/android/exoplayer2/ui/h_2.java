package com.google.android.exoplayer2.ui;

import android.view.View;

import app.exitdialog.RedeemDialogFragment;

/**
 * Click action chosen by kind: 1 = "more themes" in the redeem dialog, which closes the dialog so the store behind it stays open.
 */
public final class h_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public h_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((RedeemDialogFragment) target).dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }
}
