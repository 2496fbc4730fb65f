package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served): told of an ad's paid event. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
