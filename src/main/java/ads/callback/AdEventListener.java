/*
 * Declares ad lifecycle callbacks keyed by an oid string and an AdUnit, plus the nested
 * AdEventLogger, whose static methods give each callback a logging body. Every logger method
 * except onAdLoaded first rejects null required arguments through Kotlin's
 * Intrinsics.checkNotNullParameter, which throws. It then writes one log line, only while
 * CloseHelper.logEnabled is true, tagged with CloseHelper.logTag. Levels differ by event: debug
 * for impression, loaded, showed and closed; warning for load errors and show failures; info for
 * rewards. The logger shares no state except those two CloseHelper fields.
 */
package ads.callback;

import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import ad.Ad;

import adunit.AdUnit;

import wk.CloseHelper;

public interface AdEventListener {

    @CallSuper
    void onAdImpression(@NonNull String oid, @NonNull AdUnit adUnit);

    @CallSuper
    void onAdLoaded(@NonNull Ad ad);

    @CallSuper
    void onAdLoadError(@NonNull String oid, @NonNull AdUnit adUnit, @NonNull String errorMsg);

    @CallSuper
    void onAdShowed(@NonNull String oid, @NonNull AdUnit adUnit);

    @CallSuper
    void onAdFailedToShow(@NonNull String oid, @NonNull AdUnit adUnit, @Nullable String errorMsg);

    @CallSuper
    void onRewardEarned(@NonNull String oid, @NonNull AdUnit adUnit);

    @CallSuper
    void onAdClosed(@NonNull String oid, @NonNull AdUnit adUnit);

    /**
     * Static-only holder; each method mirrors the listener callback of the same name, so an
     * implementation can hand its logging to it.
     */
    final class AdEventLogger {

        @CallSuper
        public static void onAdClosed(@NonNull final String oid, @NonNull final AdUnit adUnit) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            if (CloseHelper.logEnabled) {
                Log.d(CloseHelper.logTag, oid + " onAdClosed " + adUnit);
            }
        }

        /**
         * errorMsg may be null and is not checked; string concatenation prints it as the text
         * null.
         */
        @CallSuper
        public static void onAdFailedToShow(@NonNull final String oid,
                                            @NonNull final AdUnit adUnit,
                                            @Nullable final String errorMsg) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            if (CloseHelper.logEnabled) {
                Log.w(CloseHelper.logTag, oid + " onAdFailedToShow " + adUnit + " " + errorMsg);
            }
        }

        @CallSuper
        public static void onAdLoadError(@NonNull final String oid,
                                         @NonNull final AdUnit adUnit,
                                         @NonNull final String errorMsg) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            // Unlike onAdFailedToShow, the error message is required here, and a null one throws
            // before anything is logged.
            Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
            if (CloseHelper.logEnabled) {
                Log.w(CloseHelper.logTag, oid + " onAdLoadError " + adUnit + " " + errorMsg);
            }
        }

        @CallSuper
        public static void onAdImpression(@NonNull final String oid, @NonNull final AdUnit adUnit) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            if (CloseHelper.logEnabled) {
                Log.d(CloseHelper.logTag, oid + " onAdImpression " + adUnit);
            }
        }

        @CallSuper
        public static void onAdLoaded(@NonNull final Ad ad) {
            // No argument check here; oid and adUnit are read from the Ad's fields, so a null ad
            // fails at that field read rather than with a named-parameter error.
            if (CloseHelper.logEnabled) {
                Log.d(CloseHelper.logTag, ad.oid + " onAdLoaded " + ad.adUnit);
            }
        }

        @CallSuper
        public static void onAdShowed(@NonNull final String oid, @NonNull final AdUnit adUnit) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            if (CloseHelper.logEnabled) {
                Log.d(CloseHelper.logTag, oid + " onAdShowed " + adUnit);
            }
        }

        @CallSuper
        public static void onRewardEarned(@NonNull final String oid, @NonNull final AdUnit adUnit) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            if (CloseHelper.logEnabled) {
                Log.i(CloseHelper.logTag, oid + " onRewardEarned " + adUnit);
            }
        }
    }
}
