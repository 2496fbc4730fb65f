package maxlisteners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * Load listener for MAX interstitial and rewarded ads, empty bodies; subclasses override what they need.
 */
public abstract class InterstitialListener extends AdListenerAdapter implements MaxRewardedAdListener {
    /**
     * Rewards are ignored by default; rewarded-ad subclasses override this to grant them.
     */
    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
    }
}
