/*
 * Loads one native ad through AppLovin MAX into a view built from the layout that the
 * NativeAdBinderProvider supplies. With no provider, showAd fails through onError. Otherwise it
 * gets a binder from the provider and builds a MaxNativeAdViewBinder from the binder's layout and
 * view ids. It then creates a MaxNativeAdView and hands it to a MaxNativeAdLoader. The loader's
 * listener wraps the filled view, the loader and the ad in a NativeAdItem2 for onSuccess, or
 * reports an error.
 */
package ad2;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.ikeyboard.theme.panda.R;

import adunit.AdUnit;
import ads.callback.AdEventListener;
import kotlin.jvm.internal.Intrinsics;
import helpers.StringBuilderHelper;
import nativead.NativeAdBinderProvider;
import nativead.NativeAdItem2;
import nativead.NativeAdViewBinder;

public final class NativeAd extends BaseAd {
    /**
     * May be null; showAd then ends the load with an error instead of building a view.
     */
    public final NativeAdBinderProvider options;

    public NativeAd(String oid, AdUnit adUnit, AdEventListener adUnitListener, NativeAdBinderProvider options) {
        super(oid, adUnit, adUnitListener);
        StringBuilderHelper.checkNotNullParameters(oid, "oid", adUnit, "adUnit", adUnitListener, "adUnitListener");
        this.options = options;
    }

    @Override
    public final void showAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        final NativeAdBinderProvider provider = this.options;
        if (provider == null) {
            // Going through onError rather than throwing also frees the unit id that BaseAd.start
            // marked active.
            onError("options must be configured");
            return;
        }
        final NativeAdViewBinder binder = provider.getBinder();
        // the view ids are fixed by the ad layout
        MaxNativeAdViewBinder.Builder builder = new MaxNativeAdViewBinder.Builder(binder.getLayoutId());
        binder.bindIcon();
        builder = builder.setTitleTextViewId(R.id.adHeadline);
        binder.bindAdvertiser();
        builder = builder.setBodyTextViewId(R.id.adBody);
        binder.bindTitle();
        // The media content container id comes from the binder's getOptionsId, while the icon uses
        // a fixed layout id.
        builder = builder.setIconImageViewId(R.id.adIcon)
                .setMediaContentViewGroupId(binder.getOptionsId());
        binder.bindCallToAction();
        builder = builder.setCallToActionButtonId(R.id.adCta);
        binder.bindMedia();
        // -1 is Android's no-id value, so the advertiser text here and the options container below
        // are left unbound in the AppLovin binder.
        builder = builder.setAdvertiserTextViewId(-1);
        binder.bindBody();
        MaxNativeAdViewBinder applovinBinder = builder.setOptionsContentViewGroupId(-1).build();
        Intrinsics.checkNotNullExpressionValue(applovinBinder, "Builder(adViewBinding.ge\u2026d())\n            .build()");
        // The view is created up front and passed to loadAd, so the loaded ad is rendered into
        // this layout.
        final MaxNativeAdView maxNativeAdView = new MaxNativeAdView(applovinBinder, activity);
        final MaxNativeAdLoader nativeAdLoader2 = new MaxNativeAdLoader(this.adUnit.id, activity);
        nativeAdLoader2.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public final void onNativeAdLoaded(MaxNativeAdView adView, MaxAd ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                // The listener is removed on both outcomes, so a single load reports at most once.
                nativeAdLoader2.setNativeAdListener(null);
                if (adView != null) {
                    NativeAd nativeAd = NativeAd.this;
                    // The loader is kept inside the item together with the rendered view and the
                    // ad.
                    nativeAd.onSuccess(new NativeAdItem2(adView, nativeAdLoader2, ad, nativeAd.oid, nativeAd.adUnit));
                    return;
                }
                // A load that arrives without a view counts as a failure and frees the unit id
                // like any other error.
                NativeAd.this.onError("nativeAdView returned from AppLovin is null!");
            }

            @Override
            public final void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
                nativeAdLoader2.setNativeAdListener(null);
                String message = maxError != null ? maxError.getMessage() : null;
                NativeAd.this.onError(message == null ? "" : message);
            }
        });
        nativeAdLoader2.loadAd(maxNativeAdView);
    }
}
