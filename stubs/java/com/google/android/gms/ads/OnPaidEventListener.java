package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served): told of each paid ad event. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
