package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for the AppLovin MAX SDK (not served): the native-ad view: the binder's layout with "Ad" as its title. */
public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(binder.layoutId, this, true);
        TextView title = findViewById(binder.titleTextViewId);
        if (title != null) {
            title.setText("Ad");
        }
    }
}
