package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAds;

/** Stand-in for Google Mobile Ads (not served): a full-screen ad that loads and is shown then closed; it grants the reward only when a test sets grantReward, and reports a paid event only when a test sets paidValue. */
public class RewardedInterstitialAd {
    /** Set by a test only: the next shows grant the reward. */
    public static boolean grantReward;
    /** Set by a test only: the next shows report this paid event. */
    public static AdValue paidValue;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;
    private String adUnitId = "";

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        RewardedInterstitialAd ad = new RewardedInterstitialAd();
        ad.adUnitId = adUnitId;
        StandInAds.load(adUnitId, ad, callback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        StandInAds.show(activity, callback, listener, grantReward);
        // Paid is posted after dismissal here; the SDK reports it on impression.
        AdValue value = paidValue;
        if (value != null && paidListener != null) {
            StandInAds.post(() -> paidListener.onPaidEvent(value));
        }
    }
}
