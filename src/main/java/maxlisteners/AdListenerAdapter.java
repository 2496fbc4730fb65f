/*
 * Gives MAX listener subclasses no-op defaults for load, load failure, display, hide and display
 * failure. A subclass such as InterstitialListener then overrides only the events it uses.
 */
package maxlisteners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * MaxAdViewAdListener with empty bodies; subclasses override what they need.
 */
public abstract class AdListenerAdapter implements MaxAdViewAdListener {
    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
