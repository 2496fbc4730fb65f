package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.StandInAds;

/** Stand-in for the AppLovin MAX SDK (not served): loads a native ad into the given view. */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
    }

    public void loadAd(MaxNativeAdView adView) {
        MaxError error = StandInAds.loadError(adUnitId);
        MaxAd ad = StandInAds.ad(adUnitId, MaxAdFormat.NATIVE);
        StandInAds.post(() -> {
            if (listener == null) return;
            if (error != null) listener.onNativeAdLoadFailed(adUnitId, error);
            else listener.onNativeAdLoaded(adView, ad);
        });
    }

    public void destroy(MaxAd ad) {
    }
}
