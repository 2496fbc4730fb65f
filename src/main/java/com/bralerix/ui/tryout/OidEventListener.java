package com.bralerix.ui.tryout;

import kotlin.jvm.internal.Intrinsics;

import ads.callback.AdLoadListener;

/**
 * Ad callbacks for the tryout screen. A loaded ad joins the screen's list; the others only check
 * that their arguments are not null.
 */
public final class OidEventListener implements AdLoadListener {
    public final TryoutKeyboardActivity activity;

    public OidEventListener(TryoutKeyboardActivity activity) {
        this.activity = activity;
    }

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
        activity.appendAd();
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
