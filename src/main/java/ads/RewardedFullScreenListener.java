/*
 * Translates the Mobile Ads SDK's full-screen lifecycle callbacks into AdCallback calls: dismissal
 * becomes onAdClosed, display becomes onAdShowed, and a show failure passes on only the error's
 * message text.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

import ads.callback.AdCallback;

public final class RewardedFullScreenListener extends FullScreenContentCallback {
    private final AdCallback callback;

    public RewardedFullScreenListener(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        callback.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        AdCallback adCallback = callback;
        String message = adError.getMessage();
        // A null message throws NullPointerException here, so it never reaches onAdFailedToShow.
        Intrinsics.checkNotNullExpressionValue(message, "adError.message");
        adCallback.onAdFailedToShow(message);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        callback.onAdShowed();
    }
}
