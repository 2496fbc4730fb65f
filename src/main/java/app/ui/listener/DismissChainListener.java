package app.ui.listener;

import androidx.annotation.NonNull;

/**
 * The callback is always null here, so this listener only dismisses the dialog.
 */
public final class DismissChainListener implements h.g_2.d_2 {
    public final h.g_2.d_2 callback = null;

    @Override
    public final void a(@NonNull h.g_2 dialog, @NonNull h.b which) {
        dialog.dismiss();
        h.g_2.d_2 next = this.callback;
        if (next != null) {
            next.a(dialog, which);
        }
    }
}
