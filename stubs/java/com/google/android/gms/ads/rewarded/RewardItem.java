package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads (not served): a granted reward. */
public interface RewardItem {
}
