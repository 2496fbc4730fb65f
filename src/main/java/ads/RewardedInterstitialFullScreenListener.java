/*
 * Forwards full-screen events of a rewarded interstitial ad to an AdCallback: dismissal maps to
 * onAdClosed, display to onAdShowed, and a show failure to onAdFailedToShow with the error's
 * message.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

import ads.callback.AdCallback;

public final class RewardedInterstitialFullScreenListener extends FullScreenContentCallback {
    /**
     * The callback is not null-checked, so a null one fails only when the first event arrives.
     */
    private final AdCallback callback;

    public RewardedInterstitialFullScreenListener(AdCallback callback) {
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
        Intrinsics.checkNotNullExpressionValue(message, "adError.message");
        adCallback.onAdFailedToShow(message);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        callback.onAdShowed();
    }
}
