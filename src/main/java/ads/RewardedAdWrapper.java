/*
 * Adapts a loaded rewarded ad to the shared InterstitialAd2 show contract. show first attaches a
 * full-screen listener that forwards dismiss, display and show-failure events to the caller's
 * AdCallback. It then adds a paid-event listener bound to this wrapper, and only after that
 * displays the ad.
 */
package ads;

import android.app.Activity;

import androidx.camera.core.impl.CallbackDispatcher;

import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.jvm.internal.Intrinsics;

import ad.InterstitialAd2;

import u3.RevenueDispatcher;

import adunit.AdUnit;

import ads.callback.AdCallback;

public final class RewardedAdWrapper extends InterstitialAd2 {
    public final RewardedAd rewardedAd;

    public RewardedAdWrapper(RewardedAd rewardedAd, String oid, AdUnit adUnit) {
        super(rewardedAd, oid, adUnit);
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void show(Activity activity, AdCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Listeners are attached before show is called, so events raised while the ad is on screen
        // reach them.
        rewardedAd.setFullScreenContentCallback(new RewardedFullScreenListener(callback));
        rewardedAd.setOnPaidEventListener(new RevenueDispatcher(this, 6));
        rewardedAd.show(activity, new CallbackDispatcher(callback, 11));
    }
}
