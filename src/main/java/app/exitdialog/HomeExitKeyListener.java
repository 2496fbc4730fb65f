/*
 * Handles keys for RedeemDialogFragment. When the back key is released, it replaces the redeem
 * dialog with the exit dialog. ExitDialogFragment is shown through the owner's parent fragment
 * manager under the tag "exit", then the redeem dialog is dismissed. Other keys return false.
 */
package app.exitdialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import base.BaseBindingDialogFragment;

public final class HomeExitKeyListener implements DialogInterface.OnKeyListener {

    public final RedeemDialogFragment owner;

    public HomeExitKeyListener(RedeemDialogFragment redeemDialogFragment) {
        this.owner = redeemDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int n, KeyEvent keyEvent) {
        RedeemDialogFragment redeemDialogFragment = owner;
        int i = RedeemDialogFragment.DEFAULT_INDEX;
        // back key released: offer the exit dialog instead
        if (n == 4 && keyEvent.getAction() == 1) {
            BaseBindingDialogFragment exitDialogFragment = new ExitDialogFragment();
            // The parent manager is read while the owner is still attached; after dismissal,
            // getParentFragmentManager would throw.
            FragmentManager parentFragmentManager = redeemDialogFragment.getParentFragmentManager();
            exitDialogFragment.showDialog(parentFragmentManager, "exit");
            // Allowing state loss lets the dismissal go through even if the host has already saved
            // its instance state. Returning true keeps the default back handling from running as
            // well.
            redeemDialogFragment.dismissAllowingStateLoss();
            return true;
        }
        return false;
    }
}
