/*
 * Loads one full-screen interstitial through AppLovin MAX for the ad unit id. showAd creates a
 * MaxInterstitialAd, registers a listener and starts the load. A loaded ad goes to onSuccess
 * wrapped in an InterstitialAdPresenter with the same oid and ad unit. A failure passes its
 * message to onError, which frees the unit id in the active set kept by BaseAd.
 */
package ad2;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import adunit.AdUnit;
import ads.callback.AdEventListener;
import kotlin.jvm.internal.Intrinsics;
import helpers.StringBuilderHelper;
import ads.interstitial.InterstitialAdPresenter;
import maxlisteners.InterstitialListener;

public final class InterstitialAd extends BaseAd {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public InterstitialAd(String oid, AdUnit adUnit, AdEventListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
        StringBuilderHelper.checkNotNullParameters(oid, "oid", adUnit, "adUnit", adUnitListener, "adUnitListener");
    }

    @Override
    public final void showAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        final MaxInterstitialAd maxInterstitial = new MaxInterstitialAd(this.adUnit.id, activity);
        // Unlike the banner loaders, this listener is never cleared, so it stays set on the
        // interstitial object that is passed to the presenter.
        maxInterstitial.setListener(new InterstitialListener() {
            @Override
            public final void onAdLoaded(MaxAd ad) {
                InterstitialAd interstitial = InterstitialAd.this;
                MaxInterstitialAd maxInterstitialAd = maxInterstitial;
                InterstitialAd interstitialAd = InterstitialAd.this;
                interstitial.onSuccess(new InterstitialAdPresenter(maxInterstitialAd, interstitialAd.oid, interstitialAd.adUnit));
            }

            @Override
            public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
                String message = maxError != null ? maxError.getMessage() : null;
                // A missing error or message is sent as an empty string, since onError does not
                // accept null.
                InterstitialAd.this.onError(message == null ? "" : message);
            }
        });
        maxInterstitial.setRevenueListener(ad -> { });
        maxInterstitial.loadAd();
    }
}
