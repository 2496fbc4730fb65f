package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served): an ad response; no mediation adapter served it. */
public class ResponseInfo {
    public String getMediationAdapterClassName() {
        return null;
    }
}
