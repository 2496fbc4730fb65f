/*
 * Shows a loaded MAX rewarded ad in the InterstitialAd2 shape. show installs a MAX listener that
 * turns display, hide, display-failure and reward events into AdCallback calls, then starts the
 * ad.
 */
package rewarded;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.ads.MaxRewardedAd;

import ad.InterstitialAd2;
import adunit.AdUnit;
import ads.callback.AdCallback;
import maxlisteners.InterstitialListener;

/**
 * A loaded MAX rewarded ad; the reward reaches the callback as onAdLoaded, as with AdMob.
 */
public final class RewardedResult extends InterstitialAd2 {
    public final MaxRewardedAd rewardedAd;

    public RewardedResult(MaxRewardedAd rewardedAd, String oid, AdUnit adUnit) {
        super(rewardedAd, oid, adUnit);
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void show(Activity activity, AdCallback callback) {
        // The listener is set before showAd so no display event is missed, and each show replaces
        // the listener from the previous one.
        rewardedAd.setListener(new InterstitialListener() {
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
                // A null error or message is passed on as an empty string.
                callback.onAdFailedToShow(error != null && error.getMessage() != null ? error.getMessage() : "");
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                callback.onAdLoaded();
            }
        });
        rewardedAd.showAd();
    }
}
