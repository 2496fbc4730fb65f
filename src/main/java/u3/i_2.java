package u3;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import nativead.NativeAdItem2;

import wk.CloseHelper;

/**
 * Dispatcher of ad revenue (the app branch of scheduler/AnalyticsListener): mode 7 is
 * nativead/NativeAdItem2's MAX revenue listener.
 */
public final class i_2 implements MaxAdRevenueListener {
    public final int mode;
    public final Object target;

    public i_2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        NativeAdItem2 item = (NativeAdItem2) this.target;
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
}
