/*
 * Dialog button callback that dismisses the dialog and then always forwards the click to the
 * callback given at construction; a null callback makes onClick throw after the dismissal.
 */
package app.ui.listener;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DismissForwardListener implements MaterialDialog.SingleButtonCallback {
    public final MaterialDialog.SingleButtonCallback callback;

    public DismissForwardListener(MaterialDialog.SingleButtonCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
        this.callback.onClick(dialog, which);
    }
}
