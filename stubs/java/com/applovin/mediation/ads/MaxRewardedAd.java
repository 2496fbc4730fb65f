package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.StandInAds;

/** Stand-in for the AppLovin MAX SDK (not served): a rewarded ad, one per unit id; it grants the reward only when a test sets grantReward. */
public final class MaxRewardedAd {
    /** Set by a test only: the next shows grant the reward. */
    public static boolean grantReward;
    private static final java.util.Map<String, MaxRewardedAd> INSTANCES = new java.util.HashMap<>();
    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        ad = StandInAds.load(adUnitId, MaxAdFormat.REWARDED, listener);
    }

    public void showAd() {
        StandInAds.show(ad, listener, revenueListener, grantReward);
    }
}
