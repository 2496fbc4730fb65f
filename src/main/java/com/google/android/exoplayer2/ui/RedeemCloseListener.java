package com.google.android.exoplayer2.ui;

import android.view.View;

import app.exitdialog.RedeemDialogFragment;

/**
 * Click action chosen by kind: 1 = "more themes" and 2 = "close" in the redeem dialog; both close the dialog, so
 * the store behind it stays open.
 */
public final class RedeemCloseListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RedeemCloseListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Kinds 1 and 2 share one action, and target must then be a RedeemDialogFragment or
            // the cast throws. Any other kind does nothing.
            case 1:
            case 2:
                ((RedeemDialogFragment) target).dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }
}
