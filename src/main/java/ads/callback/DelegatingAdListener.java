/*
 * Wraps an AdLoadListener, forwards each event to it, and removes itself from the tracker
 * AdProvider after certain events. Load success and load error always remove it. Showed and
 * failed-to-show remove it only when the tracker reports it is not fullscreen, while close removes
 * it only when the tracker is fullscreen, so a fullscreen ad keeps the wrapper until it is closed.
 * Load start and reward never remove it.
 */
package ads.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import ads.provider.AdProvider;

public final class DelegatingAdListener implements AdLoadListener {

    @NonNull
    public final AdProvider tracker;
    @NonNull
    public final AdLoadListener delegate;

    public DelegatingAdListener(@NonNull final AdProvider tracker,
                                @NonNull final AdLoadListener delegate) {
        // Only delegate is checked; tracker is stored unchecked and is first dereferenced when an
        // event removes the wrapper or queries it.
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.tracker = tracker;
        this.delegate = delegate;
    }

    @Override
    public final void onAdLoadError(@NonNull final String oid, @NonNull final String errorMsg) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        // The delegate is called before removeListener, so it receives the event even though the
        // wrapper is unregistered right after.
        delegate.onAdLoadError(oid, errorMsg);
        tracker.removeListener(this);
    }

    @Override
    public final void onAdLoadStarted(@NonNull final String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        delegate.onAdLoadStarted(oid);
    }

    @Override
    public final void onAdLoaded(@NonNull final String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        delegate.onAdLoaded(oid);
        tracker.removeListener(this);
    }

    @Override
    public final void onAdShowed(@NonNull final String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        delegate.onAdShowed(oid);
        if (!tracker.isFullscreen()) {
            tracker.removeListener(this);
        }
    }

    @Override
    public final void onAdFailedToShow(@NonNull final String oid, @Nullable final String errorMsg) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        delegate.onAdFailedToShow(oid, errorMsg);
        if (!tracker.isFullscreen()) {
            tracker.removeListener(this);
        }
    }

    @Override
    public final void onRewardEarned(@NonNull final String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        delegate.onRewardEarned(oid);
    }

    @Override
    public final void onAdClosed(@NonNull final String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        delegate.onAdClosed(oid);
        if (tracker.isFullscreen()) {
            tracker.removeListener(this);
        }
    }
}
