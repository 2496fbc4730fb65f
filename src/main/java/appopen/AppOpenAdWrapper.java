package appopen;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;

import ad.InterstitialAd2;
import adunit.AdUnit;
import ads.RewardedFullScreenListener;
import ads.callback.AdCallback;

/**
 * A loaded AdMob app-open ad.
 */
public final class AppOpenAdWrapper extends InterstitialAd2 {
    public final AppOpenAd appOpenAd;

    public AppOpenAdWrapper(AppOpenAd appOpenAd, String oid, AdUnit adUnit) {
        super(appOpenAd, oid, adUnit);
        this.appOpenAd = appOpenAd;
    }

    @Override
    public void show(Activity activity, AdCallback callback) {
        // The callback is set before show so the earliest full-screen events reach it; each show
        // replaces the previous callback.
        appOpenAd.setFullScreenContentCallback(new RewardedFullScreenListener(callback));
        appOpenAd.show(activity);
    }
}
