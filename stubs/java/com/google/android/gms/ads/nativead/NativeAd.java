package com.google.android.gms.ads.nativead;

/** Stand-in for Google Mobile Ads (not served): a loaded native ad; its texts say "Ad". */
public class NativeAd {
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

    /** No response info: the stand-in loads no real ad. */
    public com.google.android.gms.ads.ResponseInfo getResponseInfo() {
        return null;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
