/*
 * Forwards an AdMob paid event of a rewarded interstitial to the revenue tracker function held in
 * AppUtil.clientHolder. It gathers the wrapper's oid, the ad, its unit id and the mediation
 * adapter's class name to go with the AdValue. The target must be a RewardedInterstitialAdWrapper,
 * or the cast in onPaidEvent throws.
 */
package androidx.camera.core.internal;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

import ads.RewardedInterstitialAdWrapper;
import app.util.AppUtil;

/**
 * Dispatcher of a paid ad event (the app branch of androidx/camera/core/internal/ActionCallbacks):
 * mode 8 is ads/RewardedInterstitialAdWrapper's paid-event listener.
 */
public final class PaidEventDispatcher implements OnPaidEventListener {
    public final int mode;
    public final Object target;

    public PaidEventDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        RewardedInterstitialAdWrapper wrapper = (RewardedInterstitialAdWrapper) target;
        Intrinsics.checkNotNullParameter(wrapper, "this$0");
        // The adapter name comes from the ad's response info and is passed on as read.
        String mediationAdapterClassName = wrapper.rewardedInterstitialAd.getResponseInfo().getMediationAdapterClassName();
        String oid = wrapper.oid;
        Intrinsics.checkNotNullExpressionValue(value, "adValue");
        RewardedInterstitialAd ad = wrapper.rewardedInterstitialAd;
        String adUnitId = ad.getAdUnitId();
        Intrinsics.checkNotNullExpressionValue(adUnitId, "rewardedInterstitialAd.adUnitId");
        Intrinsics.checkNotNullParameter(oid, "oid");
        // With no tracker function set, the event is dropped. Otherwise the arguments go in the
        // order oid, value, ad, unit id, adapter name, matching the five parameters the tracker
        // reads.
        Function5 tracker = AppUtil.clientHolder;
        if (tracker != null) {
            tracker.invoke(oid, value, ad, adUnitId, mediationAdapterClassName);
        }
    }
}
