package com.applovin.mediation;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for the AppLovin MAX SDK (not served): shared behaviour of the stand-in ads: a placeholder "Ad" view, results posted on the main
 * looper, a load that fails only for an empty unit id, and a fixed zero revenue. */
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
        view.setBackgroundColor(0xFFFFC107);
        return view;
    }

    public static MaxError loadError(String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty() ? () -> "invalid ad unit id" : null;
    }

    public static MaxAd ad(String adUnitId, MaxAdFormat format) {
        return new MaxAd() {
            public String getAdUnitId() {
                return adUnitId;
            }

            public MaxAdFormat getFormat() {
                return format;
            }

            public double getRevenue() {
                return 0;
            }

            public String getNetworkName() {
                return "AppLovin";
            }
        };
    }

    /** Loads the full-screen ad: reports loaded, or the load error, on the main looper. */
    public static MaxAd load(String adUnitId, MaxAdFormat format, MaxAdListener listener) {
        MaxAd ad = ad(adUnitId, format);
        MaxError error = loadError(adUnitId);
        MAIN.postDelayed(() -> {
            if (listener == null) return;
            if (error != null) listener.onAdLoadFailed(adUnitId, error);
            else listener.onAdLoaded(ad);
        }, LOAD_MILLIS);
        return ad;
    }

    /** Shows the full-screen ad: displayed, the revenue, the reward if one is granted, then hidden. */
    public static void show(MaxAd ad, MaxAdListener listener, MaxAdRevenueListener revenueListener, boolean reward) {
        // Display, reward and hide all come in one main-looper task, unlike the real SDK, where
        // hiding waits for the user to close the ad.
        post(() -> {
            if (listener != null) listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            if (reward && listener instanceof MaxRewardedAdListener) {
                ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward() {
                });
            }
            if (listener != null) listener.onAdHidden(ad);
        });
    }
}
