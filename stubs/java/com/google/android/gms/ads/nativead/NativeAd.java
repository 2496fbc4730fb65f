package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.StandInAds;

/** Stand-in for Google Mobile Ads (not served): a loaded native ad; its texts say "Ad"; once shown it reports a paid event only when a test sets paidValue. */
public class NativeAd {
    /** Set by a test only: ads shown from now report this paid event. */
    public static AdValue paidValue;
    private OnPaidEventListener paidListener;

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    void shown() {
        AdValue value = paidValue;
        if (value != null && paidListener != null) {
            StandInAds.post(() -> paidListener.onPaidEvent(value));
        }
    }

    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return "Ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public void destroy() {
    }

    public com.google.android.gms.ads.ResponseInfo getResponseInfo() {
        return new com.google.android.gms.ads.ResponseInfo();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
