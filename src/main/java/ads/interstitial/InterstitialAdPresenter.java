/*
 * Shows an AppLovin MAX interstitial ad and relays its lifecycle to an AdCallback. The show method
 * first installs a display listener and a revenue listener on the wrapped MaxInterstitialAd and
 * only then calls showAd, so no event from this show is missed. Display and hide events update
 * AdShowTracker with the ad unit id before the callback is told. Revenue events go to the shared
 * CloseHelper.revenueCallback, if one is set, tagged with the inherited oid.
 */
package ads.interstitial;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import ad.InterstitialAd2;

import ads.callback.AdCallback;

import adtracking.AdShowTracker;

import adunit.AdUnit;

import db.MaxAdListenerAdapter;

import kotlin.jvm.internal.Intrinsics;

import wk.CloseHelper;

public final class InterstitialAdPresenter extends InterstitialAd2 {

    public final MaxInterstitialAd ad;

    public InterstitialAdPresenter(MaxInterstitialAd interstitialAd, String oid, AdUnit adUnit) {
        // The parent constructor receives the arguments before the null checks below run.
        super(interstitialAd, oid, adUnit);
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        // Keeps the same MaxInterstitialAd the parent got, so show can drive it directly.
        this.ad = interstitialAd;
    }

    @Override
    public void show(Activity activity, AdCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Each call replaces the ad's listener with one bound to this call's callback, so only the
        // latest callback hears events.
        ad.setListener(new MaxAdListenerAdapter() {
            @Override
            public void onAdDisplayed(MaxAd ad) {
                AdShowTracker.INSTANCE.onAdShown(InterstitialAdPresenter.this.adUnit.adUnitId);
                callback.onAdShowed();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                AdShowTracker.INSTANCE.onAdHidden(InterstitialAdPresenter.this.adUnit.adUnitId);
                callback.onAdClosed();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                AdCallback adCallback = callback;
                String message;
                // A null error or a null message both end as an empty reason, so onAdFailedToShow
                // never gets null.
                if (error != null) {
                    message = error.getMessage();
                } else {
                    message = null;
                }

                String reason;
                if (message == null) {
                    reason = "";
                } else {
                    reason = message;
                }

                adCallback.onAdFailedToShow(reason);
            }
        });
        // The inherited oid travels with each revenue event so the receiver can tell which ad
        // paid.
        ad.setRevenueListener((maxAd) -> {
            if (CloseHelper.revenueCallback != null) {
                CloseHelper.revenueCallback.invoke(oid, maxAd);
            }
        });

        // An exception thrown by showAd is printed and swallowed, so show itself returns normally.
        try {
            ad.showAd();
        } catch (Exception exception) {
             exception.printStackTrace();
        }

    }

}
