package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served): banner and native load events. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
