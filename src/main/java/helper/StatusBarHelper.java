package helper;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/** Gives a screen a white status bar with dark icons. */
public final class StatusBarHelper {
    private StatusBarHelper() {}

    public static void apply(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
        // This gives dark icons that read on white, and it replaces any other UI visibility flags.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
