package com.applovin.mediation;

/** Stand-in for the AppLovin MAX SDK (not served): events of a banner or MREC view. */
public interface MaxAdViewAdListener extends MaxAdListener {
}
