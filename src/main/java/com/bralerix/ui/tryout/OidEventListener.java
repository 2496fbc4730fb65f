package com.bralerix.ui.tryout;

import kotlin.jvm.internal.Intrinsics;

import ads.callback.AdLoadListener;

/**
 * Ad callbacks for the tryout screen. Each one only checks that its arguments are not null and
 * takes no other action.
 */
public final class OidEventListener implements AdLoadListener {
    @Override // ads.callback.AdLoadListener
    public final void onAdClosed(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
    }

    @Override // ads.callback.AdLoadListener
    public final void onAdFailedToShow(String oid, String error) {
        Intrinsics.checkNotNullParameter(oid, "oid");
    }

    @Override // ads.callback.AdLoadListener
    public final void onAdLoadError(String str, String str2) {
        // Checks both load-error arguments at once.
        AdLoadListener.AdListenerKt.checkLoadArgs(str, str2);
    }

    @Override // ads.callback.AdLoadListener
    public final void onAdLoadStarted(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
    }

    @Override // ads.callback.AdLoadListener
    public final void onAdLoaded(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
    }

    @Override // ads.callback.AdLoadListener
    public final void onAdShowed(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
    }

    @Override // ads.callback.AdLoadListener
    public final void onRewardEarned(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
    }
}
