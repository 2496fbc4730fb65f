package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.StandInAds;

/** Stand-in for the AppLovin MAX SDK (not served): a full-screen ad that loads and is shown then closed. */
public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private com.applovin.mediation.MaxAd ad;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        ad = StandInAds.load(adUnitId, MaxAdFormat.APP_OPEN, listener);
    }

    /**
     * The stub has no isReady check and shows even if no load succeeded, unlike the MAX SDK, which
     * offers isReady.
     */
    public void showAd() {
        StandInAds.show(ad, listener, revenueListener, false);
    }
}
