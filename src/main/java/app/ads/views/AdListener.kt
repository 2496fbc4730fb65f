package app.ads.views

import ads.callback.AdLoadListener

/**
 * Listener of a rewarded slot: rewarded records whether the reward was earned, and onRewarded runs when the ad
 * closes, rewarded or not.
 */
open class AdListener : AdLoadListener {
    var rewarded = false
        private set

    open fun onRewarded(oid: String) {}

    override fun onAdLoadStarted(oid: String) {}

    override fun onAdLoaded(oid: String) {}

    override fun onAdLoadError(oid: String, errorMsg: String) {}

    /**
     * Cleared at each show, so a reward from an earlier showing never carries over.
     */
    override fun onAdShowed(oid: String) {
        rewarded = false
    }

    override fun onAdFailedToShow(oid: String, errorMsg: String?) {}

    override fun onRewardEarned(oid: String) {
        rewarded = true
    }

    /**
     * onRewarded runs before the flag is cleared, so it can still read rewarded.
     */
    override fun onAdClosed(oid: String) {
        onRewarded(oid)
        rewarded = false
    }
}
