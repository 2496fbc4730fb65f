/*
 * Handles keys for the exit dialog. When the back key is released, it finishes the activity that
 * hosts the owning fragment and consumes the event. Any other key, and the back key's press,
 * return false so the dialog's default handling still runs.
 */
package app.exitdialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class ExitKeyListener implements DialogInterface.OnKeyListener {

    public final ExitDialogFragment owner;

    public ExitKeyListener(ExitDialogFragment exitDialogFragment) {
        this.owner = exitDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int n, KeyEvent keyEvent) {
        ExitDialogFragment exitDialogFragment = owner;
        int i = ExitDialogFragment.DEFAULT_VALUE;
        // back key released
        if (n == 4 && keyEvent.getAction() == 1) {
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // to an activity.
            exitDialogFragment.requireActivity().finish();
            return true;
        }
        return false;
    }
}
