package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for Google Mobile Ads (not served): result of a RewardedAd load. */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
