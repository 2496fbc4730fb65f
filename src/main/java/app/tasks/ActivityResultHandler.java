package app.tasks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.permission.ThemeManager;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

/**
 * Kind 1: the try-out screen's keyboard-setup result; once the keyboard is set up the tried theme
 * is selected and the preview shows.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public ActivityResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The cast runs before the result check and kind is not read, so target must be a
        // TryoutKeyboardActivity.
        TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
        // A cancelled or failed setup leaves the screen as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // As when the screen opens with the keyboard set up: a theme that is not an installed
            // app is selected first.
            if (activity.packageName.length() > 0 && !ThemeManager.Holder.INSTANCE.isInstalled(activity.packageName)) {
                activity.checkThemeExists();
            }
            // Runs on every OK result, after any theme selection above, so the preview shows the
            // selected theme.
            activity.showPreviewIfNeeded();
        }
    }
}
