/*
 * Runs the same show flow as the rewarded wrapper, but for a rewarded interstitial ad. show wraps
 * the caller's AdCallback in a RewardedInterstitialFullScreenListener and registers a
 * PaidEventDispatcher tied to this wrapper. It then displays the ad on the given activity, with a
 * CallbackDispatcher around the same callback.
 */
package ads;

import android.app.Activity;

import androidx.camera.core.internal.PaidEventDispatcher;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import kotlin.jvm.internal.Intrinsics;

import ad.InterstitialAd2;

import adunit.AdUnit;

import ads.callback.AdCallback;

public final class RewardedInterstitialAdWrapper extends InterstitialAd2 {
    public final RewardedInterstitialAd rewardedInterstitialAd;

    public RewardedInterstitialAdWrapper(RewardedInterstitialAd rewardedInterstitialAd,
                                         String oid, AdUnit adUnit) {
        // super must come first, so the superclass constructor receives the arguments before these
        // null checks run.
        super(rewardedInterstitialAd, oid, adUnit);
        Intrinsics.checkNotNullParameter(rewardedInterstitialAd, "rewardedInterstitialAd");
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        this.rewardedInterstitialAd = rewardedInterstitialAd;
    }

    @Override
    public void show(Activity activity, AdCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        rewardedInterstitialAd.setFullScreenContentCallback(
                new RewardedInterstitialFullScreenListener(callback));
        rewardedInterstitialAd.setOnPaidEventListener(new PaidEventDispatcher(this, 8));
        rewardedInterstitialAd.show(activity, new androidx.camera.core.impl.CallbackDispatcher(callback, 9));
    }
}
