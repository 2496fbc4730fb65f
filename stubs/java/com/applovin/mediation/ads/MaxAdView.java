package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.StandInAds;

/** Stand-in for the AppLovin MAX SDK (not served): a banner or MREC view holding a placeholder "Ad". */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxError error = StandInAds.loadError(adUnitId);
        MaxAd ad = StandInAds.ad(adUnitId, format);
        if (error == null) {
            removeAllViews();
            addView(StandInAds.placeholder(getContext()));
        }
        StandInAds.post(() -> {
            if (listener == null) return;
            if (error != null) listener.onAdLoadFailed(adUnitId, error);
            else listener.onAdLoaded(ad);
        });
    }

    /**
     * Does nothing in this stub, which never reloads; in the MAX SDK this stops the banner's
     * automatic refresh.
     */
    public void stopAutoRefresh() {
    }

    public void destroy() {
        removeAllViews();
    }
}
