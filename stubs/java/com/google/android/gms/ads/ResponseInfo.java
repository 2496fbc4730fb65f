package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served): the response of a stand-in ad, served by no mediation adapter but StandInAds. */
public final class ResponseInfo {
    public String getMediationAdapterClassName() {
        return StandInAds.class.getName();
    }
}
