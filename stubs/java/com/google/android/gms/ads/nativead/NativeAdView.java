package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.StandInAds;

/** Stand-in for Google Mobile Ads (not served): the view of a native ad; without child views of its own it shows a placeholder "Ad". */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        if (getChildCount() == 0) {
            addView(StandInAds.placeholder(getContext()));
        }
    }
}
