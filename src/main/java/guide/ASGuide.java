package guide;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.bootstrap.AppContextProvider;

/**
 * The keyboard's layout guide: after a layout-mode change it asks the running keyboard to lay
 * itself out again (LatinIME listens for action_refresh_keyboard).
 */
public final class ASGuide {
    private ASGuide() {
    }

    public static void refresh() {
        Context context = AppContextProvider.getInstance().getContext();
        // With no app context yet, the broadcast is skipped.
        if (context != null) {
            // This is a local broadcast, so only receivers in this process get it.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_refresh_keyboard"));
        }
    }
}
