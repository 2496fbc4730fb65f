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
    private MaxAd loaded;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** A loaded ad is on screen once its listener is set: its impression revenue is paid. */
    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        // Not kept, unlike MAX: paid once, only if an ad already loaded.
        if (revenueListener != null && loaded != null) StandInAds.post(() -> revenueListener.onAdRevenuePaid(loaded));
    }

    public void loadAd(MaxNativeAdView adView) {
        MaxError error = StandInAds.loadError(adUnitId);
        MaxAd ad = StandInAds.ad(adUnitId, MaxAdFormat.NATIVE);
        StandInAds.post(() -> {
            if (listener == null) return;
            if (error != null) listener.onNativeAdLoadFailed(adUnitId, error);
            else {
                loaded = ad;
                listener.onNativeAdLoaded(adView, ad);
            }
        });
    }

    public void destroy(MaxAd ad) {
    }
}
