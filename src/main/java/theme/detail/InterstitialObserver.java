/*
 * Shared observer of the show-interstitial flag; it only unboxes each value after the Kotlin null
 * check, so a null value throws.
 */
package theme.detail;

import androidx.lifecycle.Observer;

import com.bralerix.ui.theme.detail.ThemeContentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialObserver implements Observer {
    public static final InterstitialObserver INSTANCE = new InterstitialObserver();

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        int i10 = ThemeContentActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullExpressionValue(bool, "isShowInterstitial");
        bool.booleanValue();
    }
}
