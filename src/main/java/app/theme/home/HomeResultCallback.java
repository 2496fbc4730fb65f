/*
 * Handles the result of the keyboard-setup activity started through the fragment's resultLauncher.
 * Only a result code of -1 (Activity.RESULT_OK) goes on to the tryout keyboard; cancels are
 * ignored.
 */
package app.theme.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class HomeResultCallback implements ActivityResultCallback {
    public final ThemeHomeFragment home;
    public HomeResultCallback(ThemeHomeFragment home) {
        this.home = home;
    }
    @Override
    public final void onActivityResult(Object value) {
        ThemeHomeFragment home = this.home;
        ActivityResult it = (ActivityResult) value;
        ThemeHomeFragment.Companion companion = ThemeHomeFragment.Companion;
        Intrinsics.checkNotNullParameter(home, "this$0");
        if (it.getResultCode() == -1) {
            home.launchTryoutKeyboard();
        }
    }
}
