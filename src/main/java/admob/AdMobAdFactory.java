/*
 * Creates the AdMob work for one unit. createAd picks a loader by the unit's type, and
 * createNativeAdFormat supplies the object that shows any loaded AdMob ad.
 */
package admob;

import adformat.NativeAdFormat;
import adunit.AdUnit;
import adview.NativeAdConfig;
import ads.UnsupportedAd;
import ads.callback.AdEventListener;
import ads2.NativeAdController;
import app.ads.loaders.AppOpenAdLoader;
import app.ads.loaders.BannerAdLoader;
import app.ads.loaders.InterstitialAdLoader;
import app.ads.loaders.NativeAdLoader;
import app.ads.loaders.RewardedAdLoader;
import app.ads.loaders.RewardedInterstitialAdLoader;
import platform.AdPlatform;
import wa.AdLoadTask;

/**
 * The AdMob platform: the loader for each ad type and NativeAdController to show what they load.
 */
public final class AdMobAdFactory implements AdPlatform {
    @Override
    public String getName() {
        return "AdMob";
    }

    @Override
    public AdLoadTask createAd(String oid, AdUnit adUnit, AdEventListener listener) {
        // Types without a case, such as 2 or 3 (which have no AdUnit constant), get an
        // UnsupportedAd whose load reports failure.
        switch (adUnit.type) {
            case AdUnit.BANNER:
                return new BannerAdLoader(oid, adUnit, listener);
            case AdUnit.INTERSTITIAL:
                return new InterstitialAdLoader(oid, adUnit, listener);
            case AdUnit.NATIVE:
                // The native loader gets the placement's NativeAdConfig by oid; HashMap.get gives
                // null for a placement with no entry.
                return new NativeAdLoader(oid, adUnit, listener, NativeAdConfig.Companion.configs.get(oid));
            case AdUnit.REWARDED_INTERSTITIAL:
                return new RewardedInterstitialAdLoader(oid, adUnit, listener);
            case AdUnit.REWARDED:
                return new RewardedAdLoader(oid, adUnit, listener);
            case AdUnit.APP_OPEN:
                return new AppOpenAdLoader(oid, adUnit, listener);
            default:
                return new UnsupportedAd(getName(), oid, adUnit, listener);
        }
    }

    @Override
    public NativeAdFormat createNativeAdFormat(String oid, AdUnit adUnit, AdEventListener listener) {
        // One NativeAdController serves every type, embedded and full-screen alike.
        return new NativeAdController(oid, adUnit, listener);
    }
}
