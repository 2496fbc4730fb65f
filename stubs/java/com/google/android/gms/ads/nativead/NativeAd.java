package com.google.android.gms.ads.nativead;

/** Stand-in for Google Mobile Ads (not served): a loaded native ad; its headline is "Ad". */
public class NativeAd {
    public String getHeadline() {
        return "Ad";
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
