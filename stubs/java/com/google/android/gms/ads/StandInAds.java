package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Stand-in for Google Mobile Ads (not served): shared behaviour of the stand-in ads: a placeholder "Ad" view, results posted on the main
 * looper, a load that fails only for an empty unit id, full-screen ads shown then closed. */
public final class StandInAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** A full-screen load answers after this long, as a network reply would: after the work a screen posts meanwhile. */
    public static final long LOAD_MILLIS = 100;

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFF4CAF50);
        return view;
    }

    public static LoadAdError loadError(String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty() ? new LoadAdError("invalid ad unit id") : null;
    }

    /** Loads: reports the ad, or the load error, through the callback on the main looper. */
    public static <T> void load(String adUnitId, T ad, AdLoadCallback<T> callback) {
        LoadAdError error = loadError(adUnitId);
        MAIN.postDelayed(() -> {
            if (error != null) callback.onAdFailedToLoad(error);
            else callback.onAdLoaded(ad);
        }, LOAD_MILLIS);
    }

    /** Shows: showed, the reward when one is granted, then dismissed. */
    public static void show(Activity activity, FullScreenContentCallback callback, OnUserEarnedRewardListener reward, boolean grant) {
        post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
            if (grant && reward != null) reward.onUserEarnedReward(new RewardItem() {
            });
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
