package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served): a load error. */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
