package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served): banner sizes. */
public final class AdSize {
    /**
     * No size here; the SDK's BANNER is 320x50.
     */
    public static final AdSize BANNER = new AdSize();
}
