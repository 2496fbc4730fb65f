package app.evberen;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system's input method settings, where this keyboard is enabled.
 */
public final class PandaUtil {
    private PandaUtil() {}

    public static void gotoKeyboardAdvanceIme2Setting(Context context) {
        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
        // Required because the context may not be an Activity. Starting an activity from another
        // context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
