package com.applovin.mediation;

/** Stand-in for the AppLovin MAX SDK (not served): impression revenue of an ad. */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
