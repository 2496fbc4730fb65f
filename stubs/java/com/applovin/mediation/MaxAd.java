package com.applovin.mediation;

/** Stand-in for the AppLovin MAX SDK (not served): a loaded ad as its listeners see it. */
public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    double getRevenue();

    String getNetworkName();
}
