/*
 * Requests one full-screen interstitial ad for the unit and reports the result through the base
 * class. A loaded ad is wrapped with oid and the unit and passed to notifyLoaded. A failure sends
 * the SDK's message to notifyFailed. Loading is asynchronous: load returns once the request is
 * sent.
 */
package app.ads.loaders;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import helpers.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;
import interstitial.InterstitialAdWrapper;
import adunit.AdUnit;
import ads.callback.AdEventListener;
import adbase.BaseAdLoader;

public final class InterstitialAdLoader extends BaseAdLoader {

    public InterstitialAdLoader(String oid, AdUnit adUnit, AdEventListener adUnitListener) {
        super(oid, adUnit, adUnitListener);

        StringBuilderHelper.checkNotNullParameters(oid, "oid", adUnit, "adUnit", adUnitListener, "adUnitListener");
    }

    @Override
    public final void load(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The base-class work for load happens before the SDK request goes out.
        super.load(activity);

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, adUnit.id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(InterstitialAd interstitialAd) {
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");

                notifyLoaded(new InterstitialAdWrapper(interstitialAd, oid, adUnit));
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "adError");

                String errorMessage = loadAdError.getMessage();
                // checkNotNullExpressionValue throws if getMessage returns null, so notifyFailed
                // never receives a null message.
                Intrinsics.checkNotNullExpressionValue(errorMessage, "adError.message");

                notifyFailed(errorMessage);
            }
        });
    }
}
