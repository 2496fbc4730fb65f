package app.ui.listener;

import androidx.annotation.NonNull;

/**
 * Closes the dialog first and then always forwards the same arguments to the wrapped callback.
 */
public final class DismissForwardListener implements h.g_2.d_2 {
    public final h.g_2.d_2 callback;

    public DismissForwardListener(h.g_2.d_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(@NonNull h.g_2 dialog, @NonNull h.b which) {
        dialog.dismiss();
        this.callback.a(dialog, which);
    }
}
