/*
 * Dialog button callback that dismisses the dialog, then passes the same dialog and action on to
 * callback when that field is non-null.
 */
package app.ui.listener;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DismissChainListener implements MaterialDialog.SingleButtonCallback {
    public final MaterialDialog.SingleButtonCallback callback = null;

    @Override
    public final void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
        MaterialDialog.SingleButtonCallback next = this.callback;
        if (next != null) {
            next.onClick(dialog, which);
        }
    }
}
