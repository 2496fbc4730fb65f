/*
 * Declares ad callbacks keyed only by an oid, from load start through close, with nested static
 * helpers that only run the non-null checks on load-error arguments.
 */
package ads.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public interface AdLoadListener {

    void onAdLoadStarted(@NonNull String oid);

    void onAdLoaded(@NonNull String oid);

    void onAdLoadError(@NonNull String oid, @NonNull String errorMsg);

    void onAdShowed(@NonNull String oid);

    void onAdFailedToShow(@NonNull String oid, @Nullable String errorMsg);

    void onRewardEarned(@NonNull String oid);

    void onAdClosed(@NonNull String oid);

    final class AdListenerKt {

        /**
         * Throws through Kotlin's Intrinsics if either argument is null; otherwise returns with no
         * effect.
         */
        public static void checkLoadArgs(String oid, String errorMsg) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        }
    }

    /** The same check under the name SplashFragment calls. */
    final class Defaults {
        public static void onAdLoadError(String oid, String errorMsg) {
            // Delegates, so both names share one check.
            AdListenerKt.checkLoadArgs(oid, errorMsg);
        }
    }
}
