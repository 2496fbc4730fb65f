/*
 * Ad base that wraps a non-null ad object of any type and leaves showing it from an activity, with
 * a callback, to subclasses.
 */
package ad;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import adunit.AdUnit;

import ads.callback.AdCallback;

public abstract class InterstitialAd2 extends Ad {
    public final Object nativeAd;

    public InterstitialAd2(Object ad, String oid, AdUnit adUnit) {
        super(oid, adUnit);
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        this.nativeAd = ad;
    }

    public abstract void show(Activity activity, AdCallback adCallback);
}
