/*
 * Wraps a loaded AdMob InterstitialAd with its oid and ad unit and shows it with the caller's
 * AdCallback adapted to AdMob's full-screen events.
 */
package interstitial;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ad.InterstitialAd2;
import adunit.AdUnit;
import ads.RewardedFullScreenListener;
import ads.callback.AdCallback;

/**
 * A loaded AdMob interstitial.
 */
public final class InterstitialAdWrapper extends InterstitialAd2 {
    public final InterstitialAd interstitialAd;

    public InterstitialAdWrapper(InterstitialAd interstitialAd, String oid, AdUnit adUnit) {
        super(interstitialAd, oid, adUnit);
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void show(Activity activity, AdCallback callback) {
        // The callback is set before show so that the first full-screen events reach it; each call
        // replaces the callback from the call before.
        interstitialAd.setFullScreenContentCallback(new RewardedFullScreenListener(callback));
        interstitialAd.show(activity);
    }
}
