package com.applovin.mediation;

/** Stand-in for the AppLovin MAX SDK (not served): a granted reward. */
public interface MaxReward {
}
