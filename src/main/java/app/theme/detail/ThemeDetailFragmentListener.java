/*
 * Fragment result handler for the theme detail screen. When a result bundle carries "apply_theme"
 * under "result_code_result", as ThemeDownloadDialogFragment sends when its action text is tapped,
 * it asks the detail activity to open the tryout with source "popup".
 */
package app.theme.detail;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for theme detail fragment results.
 */
public final class ThemeDetailFragmentListener implements FragmentResultListener {
    public final ThemeDetailActivity activity;

    public ThemeDetailFragmentListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        ThemeDetailActivity themeDetailActivity = this.activity;
        ThemeDetailActivity.IntentFactory intentFactory = ThemeDetailActivity.intentFactory;
        Intrinsics.checkNotNullParameter(themeDetailActivity, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Any other or missing value leaves the screen as it is, because areEqual also accepts a
        // null string.
        if (Intrinsics.areEqual(bundle.getString("result_code_result"), "apply_theme")) {
            themeDetailActivity.openTryoutWithSource("popup");
        }
    }
}
