/*
 * Receives activity results for the detail screen and decides whether the detail activity's setup
 * flow continues.
 */
package app.detail;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.detail.DetailActivity;

import kotlin.jvm.internal.Intrinsics;

import setup.KeyboardSetupChecker;

public final class DetailResultCallback implements ActivityResultCallback {
    public final DetailActivity activity;

    public DetailResultCallback(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        DetailActivity owner = activity;
        // The callback is untyped, so the result is cast; any value that is not an ActivityResult
        // fails here with a ClassCastException.
        ActivityResult activityResult = (ActivityResult) obj;
        DetailActivity.Companion companion = DetailActivity.Companion;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Cancelled results do nothing, and setup resumes only while the
        // keyboard is still not set up.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            if (!KeyboardSetupChecker.isKeyboardSetUp(owner)) {
                owner.continueSetup();
            }
        }
    }
}
