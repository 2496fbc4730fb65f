/*
 * Forwards ad revenue events to callbacks held in static fields. An instance acts as a MAX revenue
 * listener around a NativeAdItem2, or as a Google paid-event listener around a RewardedAdWrapper.
 * Each callback casts target to the type it expects, so an instance has to be registered only with
 * the matching ad SDK. The native path passes the item's oid and the MaxAd to
 * CloseHelper.revenueCallback. The rewarded path gathers oid, value, ad, unit id and mediation
 * adapter name for AppUtil.clientHolder.
 */
package u3;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

import ads.RewardedAdWrapper;
import app.util.AppUtil;
import nativead.NativeAdItem2;

import wk.CloseHelper;

/**
 * Dispatcher of ad revenue (the app branch of scheduler/AnalyticsListener): mode 7 is
 * nativead/NativeAdItem2's MAX revenue listener, mode 6 ads/RewardedAdWrapper's paid-event listener.
 */
public final class RevenueDispatcher implements MaxAdRevenueListener, OnPaidEventListener {
    public final int mode;
    public final Object target;

    public RevenueDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // The cast throws ClassCastException if this instance was built around a different target
        // type.
        NativeAdItem2 item = (NativeAdItem2) this.target;
        // These Intrinsics checks throw when the target, the ad or the oid is null, so a null oid
        // fails before any callback runs.
        Intrinsics.checkNotNullParameter(item, "this$0");
        String oid = item.oid;
        Intrinsics.checkNotNullExpressionValue(ad, "maxAd");
        Intrinsics.checkNotNullParameter(oid, "oid");
        // The revenue callback is optional; without it the event is dropped.
        Function2 callback = CloseHelper.revenueCallback;
        if (callback != null) {
            callback.invoke(oid, ad);
        }
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        RewardedAdWrapper rewardedAdWrapper = (RewardedAdWrapper) this.target;
        Intrinsics.checkNotNullParameter(rewardedAdWrapper, "this$0");
        String str = rewardedAdWrapper.oid;
        Intrinsics.checkNotNullExpressionValue(adValue, "adValue");
        RewardedAd rewardedAd = rewardedAdWrapper.rewardedAd;
        String adUnitId = rewardedAd.getAdUnitId();
        Intrinsics.checkNotNullExpressionValue(adUnitId, "rewardedAd.adUnitId");
        String mediationAdapterClassName = rewardedAdWrapper.rewardedAd.getResponseInfo().getMediationAdapterClassName();
        Intrinsics.checkNotNullParameter(str, "oid");
        // The callback receives its arguments in this order: oid, ad value, rewarded ad, ad unit
        // id, mediation adapter class name. When no callback is set, the event is dropped.
        Function5 callback = AppUtil.clientHolder;
        if (callback != null) {
            callback.invoke(str, adValue, rewardedAd, adUnitId, mediationAdapterClassName);
        }
    }
}
