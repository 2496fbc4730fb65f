/*
 * Handles the result of an activity started from the theme detail screen, and opens the tryout
 * keyboard only after a successful return during setup mode.
 */
package app.theme.detail;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activity result callback for ThemeDetailActivity.
 */
public final class ThemeDetailResultCallback implements ActivityResultCallback {
    public final ThemeDetailActivity activity;

    public ThemeDetailResultCallback(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ThemeDetailActivity themeDetailActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        ThemeDetailActivity.IntentFactory intentFactory = ThemeDetailActivity.intentFactory;
        Intrinsics.checkNotNullParameter(themeDetailActivity, "this$0");
        // -1 is Activity.RESULT_OK; a cancelled result, or a successful one outside setup mode,
        // does nothing.
        if (activityResult.getResultCode() == -1 && themeDetailActivity.isSetupMode()) {
            themeDetailActivity.openTryoutKeyboard();
        }
    }
}
