package adbase;

import android.app.Activity;

import ad.Ad;
import adunit.AdUnit;
import ads.callback.AdEventListener;
import wa.AdLoadTask;

/**
 * Loads one ad unit and reports the result to adUnitListener. The AdMob loaders override load and
 * report through notifyLoaded/notifyFailed; the MAX loaders (ad2) override start and report
 * through onSuccess/onError.
 */
public abstract class BaseAdLoader implements AdLoadTask {
    public final String oid;
    public final AdUnit adUnit;
    public final AdEventListener adUnitListener;

    public BaseAdLoader(String oid, AdUnit adUnit, AdEventListener adUnitListener) {
        this.oid = oid;
        this.adUnit = adUnit;
        this.adUnitListener = adUnitListener;
    }

    @Override
    public AdUnit getUnit() {
        return adUnit;
    }

    @Override
    public void load(Activity activity) {
        // The default load only calls start, so MAX loaders override start alone, while AdMob
        // loaders override load and skip it.
        start(activity);
    }

    public void start(Activity activity) {
    }

    /**
     * notifyLoaded and notifyFailed forward to onSuccess and onError, so both reporting paths
     * reach adUnitListener the same way.
     */
    public void notifyLoaded(Ad ad) {
        onSuccess(ad);
    }

    public void notifyFailed(String errorMsg) {
        onError(errorMsg);
    }

    public void onSuccess(Ad ad) {
        adUnitListener.onAdLoaded(ad);
    }

    public void onError(String errorMsg) {
        adUnitListener.onAdLoadError(oid, adUnit, errorMsg);
    }
}
