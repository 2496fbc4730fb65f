/*
 * Requests one rewarded interstitial ad for the unit and reports the result through the base
 * class. After the base load and null checks, the SDK request is sent with a default request. A
 * loaded ad is wrapped with oid and the unit and handed to notifyLoaded, while a failure forwards
 * the SDK message to notifyFailed.
 */
package app.ads.loaders;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import helpers.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;
import ads.RewardedInterstitialAdWrapper;
import adunit.AdUnit;
import ads.callback.AdEventListener;
import adbase.BaseAdLoader;

public final class RewardedInterstitialAdLoader extends BaseAdLoader {

    public RewardedInterstitialAdLoader(String oid, AdUnit adUnit, AdEventListener adUnitListener) {
        super(oid, adUnit, adUnitListener);

        StringBuilderHelper.checkNotNullParameters(oid, "oid", adUnit, "adUnit", adUnitListener, "adUnitListener");
    }

    @Override
    public final void load(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.load(activity);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The request uses an AdRequest with no extras and returns at once; results arrive through
        // the callback below.
        RewardedInterstitialAd.load(activity, adUnit.id, adRequest, new RewardedInterstitialAdLoadCallback() {

            @Override
            public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                Intrinsics.checkNotNullParameter(rewardedInterstitialAd, "rewardedInterstitialAd");

                // The wrapper ties the SDK ad to the same oid and unit this loader was built with,
                // so the receiver can tell which unit produced it.
                notifyLoaded(new RewardedInterstitialAdWrapper(rewardedInterstitialAd, oid, adUnit));
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "adError");

                String errorMessage = loadAdError.getMessage();
                Intrinsics.checkNotNullExpressionValue(errorMessage, "adError.message");

                notifyFailed(errorMessage);
            }
        });
    }
}
