/*
 * Each showAd call builds and loads a fresh MAX app-open ad for the unit. On a load, an
 * InterstitialAd2 wrapper goes to onSuccess; a load failure goes to onError with the SDK's
 * message. Showing that wrapper swaps in a second listener, which maps display, hide and display
 * failure onto the AdCallback.
 */
package maxads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import ad.InterstitialAd2;
import ad2.BaseAd;
import adunit.AdUnit;
import ads.callback.AdCallback;
import ads.callback.AdEventListener;
import maxlisteners.InterstitialListener;

/**
 * MAX app-open loader (type 7); the loaded ad shows like an interstitial.
 */
public final class MaxAppOpenAd extends BaseAd {
    public MaxAppOpenAd(String oid, AdUnit adUnit, AdEventListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
    }

    @Override
    public void showAd(Activity activity) {
        com.applovin.mediation.ads.MaxAppOpenAd appOpenAd = new com.applovin.mediation.ads.MaxAppOpenAd(adUnit.id, activity);
        // This first listener overrides only the two load events; the display events it inherits
        // do nothing.
        appOpenAd.setListener(new InterstitialListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                onSuccess(new InterstitialAd2(appOpenAd, oid, adUnit) {
                    @Override
                    public void show(Activity activity, AdCallback callback) {
                        // Setting a new listener here replaces the load listener, so its callbacks
                        // stop once show is called.
                        appOpenAd.setListener(new InterstitialListener() {
                            @Override
                            public void onAdDisplayed(MaxAd ad) {
                                callback.onAdShowed();
                            }

                            @Override
                            public void onAdHidden(MaxAd ad) {
                                callback.onAdClosed();
                            }

                            @Override
                            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                                // A null error or message becomes an empty string, so the callback
                                // never receives null text.
                                callback.onAdFailedToShow(error != null && error.getMessage() != null ? error.getMessage() : "");
                            }
                        });
                        appOpenAd.showAd();
                    }
                });
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                onError(error != null && error.getMessage() != null ? error.getMessage() : "");
            }
        });
        // The load starts only after setListener, so its result reaches the listener.
        appOpenAd.loadAd();
    }
}
