/*
 * Logs each AdLoadListener event under CloseHelper.logTag while CloseHelper.logEnabled is true,
 * after rejecting null required arguments through Kotlin's Intrinsics; it holds no state and
 * forwards nothing.
 */
package ads.callback;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import wk.CloseHelper;

/**
 * Provides logging for ad events
 */
public final class LoggingAdListener implements AdLoadListener {

    /**
     * Shared instance; since the class has no fields, one object can serve every caller.
     */
    public static final LoggingAdListener INSTANCE = new LoggingAdListener();

    @Override
    public final void onAdLoadError(@NonNull String oid, @NonNull String errorMsg) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        if (CloseHelper.logEnabled) {
            Log.w(CloseHelper.logTag, oid + " onAdLoadError " + errorMsg);
        }
    }

    @Override
    public final void onAdLoadStarted(@NonNull String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        // Load start and load success log at verbose, below the debug level used for showed and
        // closed, so a stricter log filter hides them first.
        if (CloseHelper.logEnabled) {
            Log.v(CloseHelper.logTag, oid + " onAdLoadStarted");
        }
    }

    @Override
    public final void onAdLoaded(@NonNull String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        if (CloseHelper.logEnabled) {
            Log.v(CloseHelper.logTag, oid + " onAdLoaded");
        }
    }

    @Override
    public final void onAdShowed(@NonNull String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        if (CloseHelper.logEnabled) {
            Log.d(CloseHelper.logTag, oid + " onAdShowed");
        }
    }

    @Override
    public final void onAdFailedToShow(@NonNull String oid, @Nullable String errorMsg) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        // errorMsg is nullable and unchecked; a null one appears as the text null in the message.
        if (CloseHelper.logEnabled) {
            Log.w(CloseHelper.logTag, oid + " onAdFailedToShow " + errorMsg);
        }
    }

    @Override
    public final void onRewardEarned(@NonNull String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        if (CloseHelper.logEnabled) {
            // Rewards log at info, the only info-level event here.
            Log.i(CloseHelper.logTag, oid + " onRewardEarned");
        }
    }

    @Override
    public final void onAdClosed(@NonNull String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        if (CloseHelper.logEnabled) {
            Log.d(CloseHelper.logTag, oid + " onAdClosed");
        }
    }
}
